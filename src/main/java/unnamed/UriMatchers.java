package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Predicate;

import android.content.UriMatcher;
import android.net.Uri;

/** Utilities for constructing {@link UriMatcher} behaviors */
public class UriMatchers {

  /** Returns a predicate that checks whether a {@link Uri} matches the given matcher. */
  @NonNull
  public static Predicate<Uri> matcherPredicate(@NonNull final UriMatcher matcher) {
    return uri -> matches(matcher, uri);
  }

  /**
   * Any matched code counts, including zero; only NO_MATCH (-1) makes a URI fail the check.
   */
  public static boolean matches(UriMatcher matcher, Uri uri) {
    return matcher.match(uri) != UriMatcher.NO_MATCH;
  }
}
