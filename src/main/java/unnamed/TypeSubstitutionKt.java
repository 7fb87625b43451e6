/*
 * Static entry points that check each argument with Intrinsics.checkNotNullParameter, naming the
 * receiver "<this>". They then forward to the matching method of the shared TypeSubstitutionsImpl
 * instance to substitute or refine a type.
 */
package unnamed;

public final class TypeSubstitutionKt {
    @NonNull
    public static final KotlinType substitute(@NonNull BannerData $this$substitute, @NonNull TypeSubstitution typeSubstitution, @NonNull KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter($this$substitute, "<this>");
        Intrinsics.checkNotNullParameter(typeSubstitution, "typeSubstitution");
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");

        // The result is whatever TypeSubstitutionsImpl returns; this method adds nothing beyond
        // the argument checks.
        return TypeSubstitutionsImpl.INSTANCE.substitute($this$substitute, typeSubstitution, kotlinTypeRefiner);
    }

    @NonNull
    public static final KotlinType refine(@NonNull BannerData $this$refine, @NonNull KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter($this$refine, "<this>");
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");

        return TypeSubstitutionsImpl.INSTANCE.refine($this$refine, kotlinTypeRefiner);
    }
}
