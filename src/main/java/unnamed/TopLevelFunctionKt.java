/*
 * Static helpers for Android views and data: file-suffix checks, price and decimal formatting,
 * masking of card, ID and phone numbers, throttled click listeners, dialing, WeChat Pay and Alipay
 * checks. Layout sizes are scaled by the ratio of MyApp's screen dimensions to its design
 * dimensions, and the setView helpers pass every length through scaleWidthToInt or
 * scaleHeightToInt. The shared state is MyApp's static screen fields, the application resources'
 * DisplayMetrics (which adjustDensity and syncDisplayMetrics overwrite in place) and the single
 * amountFilters array built once in the static initializer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.app.apackage.R;
import com.app.apackage.application.MyApp;
import com.app.apackage.utils.MyLog;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nTopLevelFunction.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TopLevelFunction.kt\ncom/app/apackage/base/TopLevelFunctionKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,682:1\n1761#2,3:683\n1761#2,3:686\n1#3:689\n*S KotlinDebug\n*F\n+ 1 TopLevelFunction.kt\ncom/app/apackage/base/TopLevelFunctionKt\n*L\n641#1:683,3\n650#1:686,3\n*E\n"})
public final class TopLevelFunctionKt {

    // One-element filter array created in the static block; getInputFilters returns this same
    // instance on every call, so a change made to the array by one caller is seen by all.
    @NotNull
    public static final InputFilter[] amountFilters;

    @Nullable
    public static final String getFileExtension(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The result keeps its leading dot, e.g. "photos/a.jpg" gives ".jpg"; a path with no dot
        // gives null.
        int dotIndex = filePath.lastIndexOf('.');
        String extension;
        // A trailing dot has no extension after it
        if (dotIndex != -1 && dotIndex < filePath.length() - 1) {
            extension = filePath.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
        } else {
            extension = null;
        }
        return extension;
    }

    @NotNull
    public static final RecyclerView.ItemDecoration createDefaultDivider(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Orientation 1 is DividerItemDecoration.VERTICAL, so the drawable is drawn as a line
        // between the items of a vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rv_decoration);
        // A null drawable fails here with an exception instead of leaving the decoration without a
        // custom divider.
        Intrinsics.checkNotNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }

    @NotNull
    public static final RecyclerView.ItemDecoration createDivider(@NotNull Context context, int drawableRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        Intrinsics.checkNotNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }

    public static final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final boolean isDebuggable(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isDebuggable = false;
        try {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; any exception while reading the flags
            // leaves the result false.
            isDebuggable = (context.getApplicationInfo().flags & 2) != 0;
        } catch (Exception ignored) {
        }
        return isDebuggable;
    }

    public static final boolean isImageFile(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Only the end of the name is tested, never the file content; the list is rebuilt on every
        // call.
        List imageExtensions = CollectionsKt.listOf(new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".tiff"});
        boolean anyEndsWith = false;
        if (!(imageExtensions instanceof Collection) || !imageExtensions.isEmpty()) {
            Iterator iterator = imageExtensions.iterator();
            while (iterator.hasNext()) {
                String ext = (String)iterator.next();
                // Locale.ROOT keeps lowercasing independent of the device language, so "IMG.JPG"
                // becomes "img.jpg" and matches ".jpg" on every locale.
                String lower = filePath.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                if (StringsKt.endsWith(lower, ext, false)) {
                    anyEndsWith = true;
                    break;
                }
            }
        }
        return anyEndsWith;
    }

    public static final boolean isVideoFile(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Same suffix test as isImageFile against a fixed set, e.g. "clip.MOV" matches ".mov";
        // other extensions return false.
        Set videoExtensions = SetsKt.setOf(new String[]{".mp4", ".avi", ".mov", ".mkv", ".flv", ".wmv", ".mpg"});
        boolean anyEndsWith = false;
        if (!(videoExtensions instanceof Collection) || !videoExtensions.isEmpty()) {
            Iterator iterator = videoExtensions.iterator();
            while (iterator.hasNext()) {
                String ext = (String)iterator.next();
                String lower = filePath.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
                if (StringsKt.endsWith(lower, ext, false)) {
                    anyEndsWith = true;
                    break;
                }
            }
        }
        return anyEndsWith;
    }

    public static final boolean isWeChatInstalled(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Flags 0 asks for basic package info only; the scan stops at the first exact package-name
        // match, and an empty list yields false.
        List<PackageInfo> apps = context.getPackageManager().getInstalledPackages(0);
        Intrinsics.checkNotNullExpressionValue(apps, "getInstalledPackages(...)");
        boolean installed = false;
        for (int index = 0; index < apps.size(); ++index) {
            PackageInfo pak = apps.get(index);
            if (Intrinsics.areEqual(pak.packageName, "com.tencent.mm")) {
                installed = true;
                break;
            }
        }
        return installed;
    }

    // Logs the signing-certificate hashes for MD5, SHA1 and SHA256 in that order; a digest whose
    // lookup returns null is skipped without any log line.
    public static final void logSignatures(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SignatureHashes.Companion companion = SignatureHashes.companion;

        List<String> md5Hashes = companion.getSignatureHashes(context, "MD5");
        if (md5Hashes != null) {
            // Joined with ", ", no prefix or suffix, limit -1 meaning no truncation, e.g. ["AA",
            // "BB"] logs "MD5 Signatures: AA, BB".
            MyLog.i("MD5 Signatures: " + CollectionsKt.joinToString(md5Hashes, ", ", "", "", -1, "...", null));
        }

        List<String> sha1Hashes = companion.getSignatureHashes(context, "SHA1");
        if (sha1Hashes != null) {
            MyLog.i("SHA1 Signatures: " + CollectionsKt.joinToString(sha1Hashes, ", ", "", "", -1, "...", null));
        }

        List<String> sha256Hashes = companion.getSignatureHashes(context, "SHA256");
        if (sha256Hashes != null) {
            MyLog.i("SHA256 Signatures: " + CollectionsKt.joinToString(sha256Hashes, ", ", "", "", -1, "...", null));
        }
    }

    public static final void syncDisplayMetrics() {
        // Copies the system density, scaledDensity and densityDpi into the application's resource
        // metrics, writing back the values that adjustDensity overwrites.
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics activityMetrics = MyApp.getInstance().getResources().getDisplayMetrics();
        DisplayMetrics appMetrics = MyApp.getInstance().getResources().getDisplayMetrics();

        // Update the application's display metrics
        appMetrics.density = systemMetrics.density;
        appMetrics.scaledDensity = systemMetrics.scaledDensity;
        appMetrics.densityDpi = systemMetrics.densityDpi;
        activityMetrics.density = systemMetrics.density;
        activityMetrics.scaledDensity = systemMetrics.scaledDensity;
        activityMetrics.densityDpi = systemMetrics.densityDpi;
    }

    @SuppressLint("DefaultLocale")
    @NotNull
    public static final String formatDecimal(double $this$formatDecimal) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Formats with 16 decimals in the default locale, then strips trailing zeros and a
        // dangling dot: 1.5 gives "1.5000000000000000" then "1.5"; 3.0 gives "3.0000000000000000",
        // then "3." and finally "3".
        String format = String.format("%.16f", Arrays.copyOf(new Object[]{$this$formatDecimal}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        String formattedPrice = format;
        if (StringsKt.endsWith(formattedPrice, ".0", false)) {
            formattedPrice = formattedPrice.substring(0, formattedPrice.length() - 2);
            Intrinsics.checkNotNullExpressionValue(formattedPrice, "substring(...)");
        } else {
            formattedPrice = StringsKt.trimEnd(StringsKt.trimEnd(formattedPrice, '0'), '.');
        }
        return formattedPrice.length() == 0 ? "0" : formattedPrice;
    }

    public static final void setThrottledClickListener(@NotNull View $this$setThrottledClickListener, @NotNull Function1<? super View, Unit> clickAction) {
        Intrinsics.checkNotNullParameter($this$setThrottledClickListener, "<this>");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        // Replaces any click listener already on the view; each click goes through
        // setThrottledClickListener$lambda$0.
        $this$setThrottledClickListener.setOnClickListener(v -> TopLevelFunctionKt.setThrottledClickListener$lambda$0(clickAction, v));
    }

    public static final void setThrottledClickListener$lambda$0(Function1 $clickAction, View v) {
        Intrinsics.checkNotNullParameter($clickAction, "$clickAction");
        ClickThrottler clickThrottler = ClickThrottler.getInstance();
        // The view and the interval 1000 go to the shared ClickThrottler; clickAction runs only
        // when check returns true, otherwise the click is dropped.
        if (clickThrottler.check(v, 1000)) {
            // Click callbacks deliver the clicked view, so this check only guards the non-null
            // type expected by clickAction.
            Intrinsics.checkNotNull(v);
            $clickAction.invoke(v);
        }
    }

    public static final void setLongThrottledClickListener(@NotNull View $this$setLongThrottledClickListener, @NotNull Function1<? super View, Unit> clickAction) {
        Intrinsics.checkNotNullParameter($this$setLongThrottledClickListener, "<this>");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        // Same as setThrottledClickListener but uses the longer interval in
        // setLongThrottledClickListener$lambda$1.
        $this$setLongThrottledClickListener.setOnClickListener(v -> TopLevelFunctionKt.setLongThrottledClickListener$lambda$1(clickAction, v));
    }

    public static final void setLongThrottledClickListener$lambda$1(Function1 $clickAction, View v) {
        Intrinsics.checkNotNullParameter($clickAction, "$clickAction");
        ClickThrottler clickThrottler = ClickThrottler.getInstance();
        // Interval 5000 instead of 1000; a click rejected by check is dropped, not deferred.
        if (clickThrottler.check(v, 5000)) {
            Intrinsics.checkNotNull(v);
            $clickAction.invoke(v);
        }
    }

    public static final void setPriceText(@NotNull TextView $this$setPriceText, @NotNull String price) {
        Intrinsics.checkNotNullParameter($this$setPriceText, "<this>");
        Intrinsics.checkNotNullParameter(price, "price");
        // The three spellings of -1 show "面议" (price negotiable) instead of an amount; any other
        // string is treated as a price.
        if (Intrinsics.areEqual(price, "-1.00") || Intrinsics.areEqual(price, "-1.0") || Intrinsics.areEqual(price, "-1")) {
            $this$setPriceText.setText("面议");
            return;
        }
        // Zeros are trimmed before the currency sign is added, e.g. "12.50" becomes "￥12.5".
        price = TopLevelFunctionKt.trimTrailingZeros(price);
        SpannableString spannableString = new SpannableString("￥" + price);
        // Character 0 is the "￥" sign: it is drawn at 80% of the text size and bold (StyleSpan
        // style 1 is Typeface.BOLD), while the digits from index 1 to the end are bold at full
        // size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0);
        spannableString.setSpan(new StyleSpan(1), 0, 1, 0);
        spannableString.setSpan(new StyleSpan(1), 1, spannableString.length(), 0);
        $this$setPriceText.setText(spannableString);
    }

    public static final void sendWeChatPay(@NotNull Context context, @NotNull String partnerId, @NotNull String nonceStr, @NotNull String sign, @NotNull String timeStamp, @NotNull String packageValue, @NotNull String appId, @NotNull String prepayId, @NotNull String orderCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(partnerId, "partnerId");
        Intrinsics.checkNotNullParameter(nonceStr, "nonceStr");
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        Intrinsics.checkNotNullParameter(packageValue, "packageValue");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(prepayId, "prepayId");
        Intrinsics.checkNotNullParameter(orderCode, "orderCode");
        // Without WeChat a toast "未安装微信" (WeChat not installed) is shown and nothing is sent.
        if (!TopLevelFunctionKt.isWeChatInstalled(context)) {
            Toaster.show("未安装微信");
            return;
        }

        // The API object is created and registered with appId before the request is sent; every
        // PayReq field is copied from the arguments unchanged.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId);
        String extData = orderCode;
        iwxapi.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // orderCode travels in extData alongside the payment request.
        request.extData = extData;
        // The boolean returned by sendReq is ignored, so this method gives the caller no result.
        iwxapi.sendReq(request);
    }

    @NotNull
    public static final String trimTrailingZeros(@NotNull String priceStr) {
        Intrinsics.checkNotNullParameter(priceStr, "priceStr");
        // Only strings with a dot after their first character are trimmed, so "100" keeps its
        // zeros and ".50" (dot at index 0) is returned unchanged.
        if (StringsKt.indexOf(priceStr, ".", 0, false) > 0) {
            // Removes the whole run of zeros at the end: "12.500" becomes "12.5" and "12.00"
            // becomes "12.", whose dot the next step drops to give "12".
            String replaceAll = new Regex("0+?$").replace(priceStr, "");
            //去掉多余的.
            priceStr = new Regex("[.]$").replace(replaceAll, "");
        }

        return priceStr;
    }

    public static final void dialPhone(@NotNull Context context, @NotNull String phone) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in and places no call; the phone
        // string is not checked.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    @NotNull
    public static final String formatBigDecimal(@NotNull BigDecimal bigDecimal) {
        Intrinsics.checkNotNullParameter(bigDecimal, "bigDecimal");
        String validValue = "";
        BigDecimal zeroBigDecimal = BigDecimal.ZERO;
        // A zero of any scale, such as 0.00, is mapped straight to "0" without going through
        // stripTrailingZeros.
        if (bigDecimal.compareTo(zeroBigDecimal) == 0) {
            validValue = zeroBigDecimal.toPlainString();
        } else {
            // toPlainString avoids exponent notation after stripping: 1200.00 strips to 1.2E+3 and
            // prints "1200", and 12.3400 prints "12.34".
            BigDecimal newBigDecimal = bigDecimal.stripTrailingZeros();
            validValue = newBigDecimal.toPlainString();
        }

        Intrinsics.checkNotNull(validValue);
        return validValue;
    }

    @NotNull
    public static final String formatPlainDecimal(@NotNull String bigSrc) {
        Intrinsics.checkNotNullParameter(bigSrc, "bigSrc");
        // An empty string gives "0"; any other text must parse as a BigDecimal or the constructor
        // throws NumberFormatException, which covers blank text too.
        if (bigSrc.length() == 0) {
            return "0";
        } else {
            String validValue = "";
            BigDecimal bigDecimal = new BigDecimal(bigSrc);
            BigDecimal zeroBigDecimal = BigDecimal.ZERO;
            if (bigDecimal.compareTo(zeroBigDecimal) == 0) {
                validValue = zeroBigDecimal.toPlainString();
            } else {
                BigDecimal newBigDecimal = bigDecimal.stripTrailingZeros();
                validValue = newBigDecimal.toPlainString();
            }

            Intrinsics.checkNotNull(validValue);
            return validValue;
        }
    }

    public static final void callPhone(@NotNull Context context, @NotNull String phone) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Empty text, "无" (none), a placeholder per PhoneValidator or the literal "null" make the
        // call a silent no-op.
        if (!TextUtils.isEmpty(phone) && !Intrinsics.areEqual(phone, "无") && !PhoneValidator.isPlaceholder(phone) && !Intrinsics.areEqual(phone, "null")) {
            if (!PhoneValidator.isValid(phone)) {
                // A number PhoneValidator rejects shows the toast "手机号格式错误" (phone number format
                // error).
                Toaster.show("手机号格式错误");
                return;
            } else {
                // ACTION_CALL places the call at once and needs the CALL_PHONE runtime permission,
                // without which startActivity throws a SecurityException.
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
            }
        }
    }

    public static final int scaleHeightToInt(float $this$scaleHeightToInt) {
        // Scales a design-space height to screen pixels and truncates toward zero: screenHeight
        // 2400 and designHeight 1200 turn 50 into 100.
        return (int)(MyApp.screenHeight / MyApp.designHeight * $this$scaleHeightToInt);
    }

    public static final float scaleHeightToFloat(float $this$scaleHeightToFloat) {
        // Same ratio as scaleHeightToInt, with no truncation.
        return MyApp.screenHeight / MyApp.designHeight * $this$scaleHeightToFloat;
    }

    public static final float getScaleFactor() {
        // Narrow screens get a larger factor, wide screens a smaller one
        float scale = MyApp.getScaledWidth() / 440f;
        // Each 0.1 step of scale chooses a factor: a scaled width of 330 gives 0.75, which falls
        // under 0.8 and returns 1.2; 550 gives 1.25 and returns 0.9; negative scales return 1.9.
        if (scale < 0.1f) {
            return 1.9f;
        } else if (scale < 0.2f) {
            return 1.8f;
        } else if (scale < 0.3f) {
            return 1.7f;
        } else if (scale < 0.4f) {
            return 1.6f;
        } else if (scale < 0.5f) {
            return 1.5f;
        } else if (scale < 0.6f) {
            return 1.4f;
        } else if (scale < 0.7f) {
            return 1.3f;
        } else if (scale < 0.8f) {
            return 1.2f;
        } else if (scale < 0.9f) {
            return 1.1f;
        } else if (scale < 1.0f) {
            return 1.0f;
        } else if (scale < 1.1f) {
            return 1.0f;
        } else if (scale < 1.2f) {
            return 0.95f;
        } else if (scale < 1.3f) {
            return 0.9f;
        } else if (scale < 1.4f) {
            return 0.85f;
        } else if (scale < 1.5f) {
            return 0.8f;
        } else if (scale < 1.6f) {
            return 0.75f;
        } else if (scale < 1.7f) {
            return 0.7f;
        } else if (scale < 1.8f) {
            return 0.65f;
        } else if (scale < 1.9f) {
            return 0.6f;
        } else if (scale < 2.0f) {
            return 0.55f;
        } else if (scale < 2.1f) {
            return 0.5f;
        } else if (scale < 2.2f) {
            return 0.45f;
        } else if (scale < 2.3f) {
            return 0.4f;
        } else if (scale < 2.4f) {
            return 0.35f;
        } else if (scale < 2.5f) {
            return 0.3f;
        } else if (scale < 2.6f) {
            return 0.25f;
        } else if (scale < 2.7f) {
            return 0.2f;
        } else if (scale < 2.8f) {
            return 0.15f;
        } else if (scale < 2.9f) {
            return 0.1f;
        } else {
            // Scales of 2.9 up to but not including 3.0 return 0.05; from 3.0 up, scale itself is
            // returned.
            return scale < 3.0f ? 0.05f : scale;
        }
    }

    public static final float toRoundedFloat(float $this$toRoundedFloat) {
        // Rounding is delegated to FloatRounder.round.
        return FloatRounder.round($this$toRoundedFloat);
    }

    public static final int toRoundedInt(float $this$toRoundedInt) {
        // The rounded float is cast to int, which truncates any fraction toward zero.
        return (int)FloatRounder.round($this$toRoundedInt);
    }

    public static final float scaleByScreenWidth(float $this$scaleByScreenWidth) {
        // The length is scaled by MyApp.screenDiagonal relative to the constant 2299.413, then by
        // getScaleFactor(): when screenDiagonal equals that constant and the factor is 0.9, 10
        // becomes 9.
        return ((MyApp.screenDiagonal / 2299.413f) * $this$scaleByScreenWidth) * getScaleFactor();
    }

    public static final void disableAccessibility(@NotNull View mView) {
        Intrinsics.checkNotNullParameter(mView, "mView");
        // Value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO; it hides only this view from
        // accessibility services and leaves its children unchanged.
        mView.setImportantForAccessibility(2);
    }

    public static final void setViewSize(@NotNull View mView, float width, float height) {
        Intrinsics.checkNotNullParameter(mView, "mView");
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Views whose layout params are not MarginLayoutParams are left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // A width or height of 0 keeps the current value, so there is no way to set a
            // dimension of exactly 0 here.
            if (width != 0.0f) {
                ((ViewGroup.MarginLayoutParams)layoutParams).width = TopLevelFunctionKt.scaleWidthToInt(width);
            }

            if (height != 0.0f) {
                ((ViewGroup.MarginLayoutParams)layoutParams).height = TopLevelFunctionKt.scaleHeightToInt(height);
            }
        }
    }

    public static final void setViewMargins(@NotNull View mView, float left, float top, float right, float bottom) {
        Intrinsics.checkNotNullParameter(mView, "mView");
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // All four margins are always written, so 0 resets a margin; horizontal values use the
        // width ratio and vertical values the height ratio.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(
                    TopLevelFunctionKt.scaleWidthToInt(left),
                    TopLevelFunctionKt.scaleHeightToInt(top),
                    TopLevelFunctionKt.scaleWidthToInt(right),
                    TopLevelFunctionKt.scaleHeightToInt(bottom)
            );
        }
    }

    public static final void setViewSizeAndMargins(@NotNull View mView, float width, float height, float left, float top, float right, float bottom) {
        Intrinsics.checkNotNullParameter(mView, "mView");
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Size follows the same 0-keeps-current rule as setViewSize, while margins are written
            // unconditionally as in setViewMargins.
            if (width != 0.0f) {
                ((ViewGroup.MarginLayoutParams)layoutParams).width = TopLevelFunctionKt.scaleWidthToInt(width);
            }

            if (height != 0.0f) {
                ((ViewGroup.MarginLayoutParams)layoutParams).height = TopLevelFunctionKt.scaleHeightToInt(height);
            }

            ((ViewGroup.MarginLayoutParams)layoutParams).setMargins(
                    TopLevelFunctionKt.scaleWidthToInt(left),
                    TopLevelFunctionKt.scaleHeightToInt(top),
                    TopLevelFunctionKt.scaleWidthToInt(right),
                    TopLevelFunctionKt.scaleHeightToInt(bottom)
            );
        }
    }

    public static final int scaleWidthToInt(float $this$scaleWidthToInt) {
        // Scales a design-space width to screen pixels and truncates, e.g. screenWidth 1080 and
        // designWidth 360 turn 10 into 30.
        return (int)(MyApp.screenWidth / MyApp.designWidth * $this$scaleWidthToInt);
    }

    public static final float scaleWidthToFloat(float $this$scaleWidthToFloat) {
        return MyApp.screenWidth / MyApp.designWidth * $this$scaleWidthToFloat;
    }

    public static final void adjustDensity(int uiBaseSizeDp, boolean withHeight) {
        DisplayMetrics systemDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics displayMetrics = MyApp.getInstance().getResources().getDisplayMetrics();
        DisplayMetrics appDisplayMetrics = MyApp.getInstance().getResources().getDisplayMetrics();
        // Density is chosen so that uiBaseSizeDp dp fill the screen's height or width: 1080 width
        // pixels over 360 gives density 3.0. uiBaseSizeDp must be positive, since 0 makes the
        // density infinite.
        if (withHeight) {
            float heightPixels = (float)appDisplayMetrics.heightPixels;
            appDisplayMetrics.density = heightPixels / (float)uiBaseSizeDp;
        } else {
            float widthPixels = (float)appDisplayMetrics.widthPixels;
            appDisplayMetrics.density = widthPixels / (float)uiBaseSizeDp;
        }

        // The system font-scale ratio is kept: system density 2.75 and scaledDensity 3.025 give a
        // ratio of 1.1, so density 3.0 yields scaledDensity 3.3.
        appDisplayMetrics.scaledDensity = appDisplayMetrics.density * (systemDisplayMetrics.scaledDensity / systemDisplayMetrics.density);
        // The baseline 160 dpi is first passed through toRoundedInt, then multiplied by the new
        // density and truncated to int.
        appDisplayMetrics.densityDpi = (int)(TopLevelFunctionKt.toRoundedInt(160.0f) * appDisplayMetrics.density);
    }

    public static final boolean isAlipayInstalled(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checks whether any installed activity handles the "alipays" scheme URI, not whether one
        // particular package is present.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    @NotNull
    public static final String maskBankCardNumber(@NotNull String bankCardNumber, int visibleDigits) {
        Intrinsics.checkNotNullParameter(bankCardNumber, "bankCardNumber");
        // Blank input is returned as is.
        if (StringsKt.isBlank(bankCardNumber)) {
            return bankCardNumber;
        } else {
            int length = bankCardNumber.length();
            // Blank input, and input too short to keep visibleDigits at each end, is returned
            // unchanged.
            if (length <= visibleDigits * 2) {
                return bankCardNumber;
            } else {
                // With visibleDigits 4, "1234567890123456" keeps "1234" and "3456" and masks the 8
                // middle characters: "1234********3456". A negative visibleDigits makes substring
                // throw.
                String startDigits = bankCardNumber.substring(0, visibleDigits);
                Intrinsics.checkNotNullExpressionValue(startDigits, "substring(...)");
                String endDigits = bankCardNumber.substring(length - visibleDigits);
                Intrinsics.checkNotNullExpressionValue(endDigits, "substring(...)");
                int maskCount = length - visibleDigits * 2;
                String maskedPart = StringsKt.repeat("*", maskCount);
                return startDigits + maskedPart + endDigits;
            }
        }
    }

    public static String maskBankCardNumber$default(String bankCardNumber, int visibleDigits, int mask, Object marker) {
        // Bit value 2 in mask marks visibleDigits as omitted, and 4 is used instead; marker is
        // never read.
        if ((mask & 2) != 0) {
            visibleDigits = 4;
        }

        return TopLevelFunctionKt.maskBankCardNumber(bankCardNumber, (int)visibleDigits);
    }

    @NotNull
    public static final String maskIdNumber(@NotNull String idNumber, int visibleDigits) {
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        if (StringsKt.isBlank(idNumber)) {
            return idNumber;
        } else {
            int length = idNumber.length();
            // Input no longer than visibleDigits is returned unchanged.
            if (length <= visibleDigits) {
                return idNumber;
            } else {
                // Everything except the last visibleDigits characters becomes "*": an 18-character
                // number with 4 visible gives 14 asterisks followed by its last 4 characters.
                int startIndex = length - visibleDigits;
                String endDigits = idNumber.substring(startIndex);
                Intrinsics.checkNotNullExpressionValue(endDigits, "substring(...)");
                String maskedPart = StringsKt.repeat("*", startIndex);
                return maskedPart + endDigits;
            }
        }
    }

    public static String maskIdNumber$default(String idNumber, int visibleDigits, int mask, Object marker) {
        // Bit value 2 in mask marks visibleDigits as omitted, and 4 is used instead.
        if ((mask & 2) != 0) {
            visibleDigits = 4;
        }

        return TopLevelFunctionKt.maskIdNumber(idNumber, (int)visibleDigits);
    }

    @NotNull
    public static final String maskPhoneNumber(@NotNull String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // Strings shorter than 8 characters are returned unchanged.
        if (phoneNumber.length() < 8) {
            return phoneNumber;
        } else {
            // Keeps the leading length-8 characters and the last 4 and replaces the 4 in between:
            // "13812345678" becomes "138****5678"; an 8-character input keeps only its last 4
            // behind "****".
            int startLength = phoneNumber.length() - 8;
            int endStartIndex = phoneNumber.length() - 4;
            String startDigits = phoneNumber.substring(0, startLength);
            Intrinsics.checkNotNullExpressionValue(startDigits, "substring(...)");
            String endDigits = phoneNumber.substring(endStartIndex);
            Intrinsics.checkNotNullExpressionValue(endDigits, "substring(...)");
            return startDigits + "****" + endDigits;
        }
    }

    public static final int scaleDensityPx(int $this$scaleDensityPx, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        float value = (float)$this$scaleDensityPx;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels rounding half up: 10 at density 2.75 is 27.5, which rounds to 28.
        return Math.round(value * density);
    }

    @NotNull
    public static final InputFilter[] getInputFilters() {
        return amountFilters;
    }

    //在 static 块中初始化 amountFilters
    static {
        // The filter rebuilds the text an edit would produce and accepts it only if it has at most
        // 8 integer digits and at most 2 decimals.
        amountFilters = new InputFilter[]{(InputFilter)(new InputFilter() {
            private final Pattern pattern;

            {
                // The pattern is compiled once per filter instance; every part is optional, so ""
                // (everything deleted), "." and ".5" are all accepted.
                this.pattern = Pattern.compile("^\\d{0,8}(\\.\\d{0,2})?$");
            }

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(dest, "dest");
                // The candidate text is dest before dstart, then source[start, end), then dest
                // from dend on: typing "4" at the end of "12.3" gives "12.34".
                CharSequence newText = new StringBuilder(dest.subSequence(0, dstart)).append(source, start, end).append(dest.subSequence(dend, dest.length())).toString();
                boolean matches = this.pattern.matcher(newText).matches();
                // null keeps the edit as typed; "" replaces the inserted text with nothing, so
                // typing "5" after "12.34" is rejected.
                return matches ? null : "";
            }
        })};
    }
}
