/*
 * Assigns a fixed per-model density value (screenPpi) by comparing Build.MODEL, exactly and
 * case-sensitively, against a long if/else table in the constructor, and uses that value to
 * classify the device as a large display or not. The constructor does all the lookup once;
 * getScreenPpi returns the stored value and isLargeDisplay combines it with a model-prefix test
 * and, when a Context was supplied, the current configuration's screen-size bits. Models not in
 * the table keep -1, which isLargeDisplay treats as unknown and resolves through the extra-large
 * layout flag. No field changes after construction, so the two methods can be called in any order
 * and any number of times.
 */
package app.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds one lookup result per instance. Build.MODEL is the same for the whole process, so every
 * instance built on one device gets the same screenPpi and can differ only in whether it carries a
 * Context. Being final, the class cannot be subclassed to swap the table or the classification
 * rules.
 */
public final class ScreenMetrics {
    /**
     * Read from Build.MODEL when the instance is created and compared only with equals and
     * startsWith, so every match is exact and case-sensitive: "GT-i9268" and "GT-I9268" are
     * different keys, and any extra suffix or spacing in the reported name sends the device to the
     * -1 default.
     */
    @NonNull
    private final String model = Build.MODEL;
    /**
     * Only isLargeDisplay reads this. The constructor never touches it, so a null context still
     * gets the full table lookup and getScreenPpi behaves the same with or without one. With null,
     * isLargeDisplay can only return false.
     */
    @Nullable
    private final Context context;
    /**
     * Assigned exactly once, by the constructor's if/else chain. That chain ends in an else, so
     * the field never keeps the float default of 0. Every table value is positive and -1 is the
     * only non-positive value it can hold; isLargeDisplay depends on this to tell unlisted models
     * apart.
     */
    private float screenPpi;

    /**
     * Does all the lookup work up front. The chain is walked top to bottom and the first branch
     * whose equals test matches wins, so a model string listed in two groups would get the earlier
     * group's value. An unlisted model is compared against every entry before it reaches the final
     * else.
     */
    public ScreenMetrics(@Nullable final Context context) {
        // Stored before the lookup but not used by it. Keeping it lets isLargeDisplay read the
        // configuration later, at call time, instead of at construction.
        this.context = context;

        // Per-model lookup table; -1 when the model is not listed
        if (model.equals("SM-X900")
                || model.equals("SM-X906")) {
            // Both names begin with SM-X, so isLargeDisplay returns false for them at its prefix
            // test before this value is ever compared. getScreenPpi still returns it. Example:
            // Build.MODEL "SM-X906" gives 314.5f here.
            screenPpi = 314.5f;
        } else if (model.equals("SM-X800")
                || model.equals("SM-X806")
                || model.equals("SM-T970")
                || model.equals("SM-T976B")
                || model.equals("SM-T975")
                || model.equals("SM-T733")
                || model.equals("SM-T730")
                || model.equals("SM-T736B")) {
            // A mix of SM-X and SM-T names. All of them are caught by the prefix test in
            // isLargeDisplay, so a value above 150 never turns into a true result for this group.
            screenPpi = 266.0f;
        } else if (model.equals("SM-T870")
                || model.equals("SM-T875")
                || model.equals("SM-T876B")
                || model.equals("SM-X700")
                || model.equals("SM-X706")) {
            // Every name here starts with SM-T or SM-X. As above, the value reaches callers only
            // through getScreenPpi and not through the 150 comparison in isLargeDisplay.
            screenPpi = 237.0f;
        } else if (model.equals("F-04H")
                || model.equals("SM-T720")
                || model.equals("SM-T725")
                || model.equals("SM-T860")
                || model.equals("SM-T865")
                || model.equals("SM-T837T")
                || model.equals("SM-T590")
                || model.equals("SM-T595")
                || model.equals("SM-T595N")
                || model.equals("SM-X200")
                || model.equals("SM-X205")) {
            // "F-04H" is the only name in this group without an SM-T or SM-X prefix. With a
            // non-null context it reaches the screenPpi > 150 check and isLargeDisplay returns
            // true. The other names in the same group return false at the prefix test.
            screenPpi = 226f;
        } else if (model.equals("SM-T500")
                || model.equals("SM-T505")
                || model.equals("SM-P610")
                || model.equals("SM-P615")
                || model.equals("SM-P613")
                || model.equals("SM-P619")) {
            // SM-T and SM-P names only, so the prefix test decides isLargeDisplay for every one of
            // them, whatever the context.
            screenPpi = 225.3f;
        } else if (model.equals("Nexus 10")) {
            // Exact match on "Nexus 10", which is not covered by the prefix list. With a context,
            // 216.8 > 150 makes isLargeDisplay return true. Without a context, the null check
            // returns false first.
            screenPpi = 216.8f;
        } else if (model.equals("SM-T510")
                || model.equals("SM-T515")
                || model.equals("SM-T515N")
                || model.equals("SM-T580")
                || model.equals("SM-T585")
                || model.equals("SM-P585")
                || model.equals("SM-P585N0")
                || model.equals("LM-T600")) {
            // "LM-T600" is the only entry here outside the SM-T and SM-P prefixes, so with a
            // context it is the one name from this group that reaches the > 150 branch and returns
            // true. The value is higher than the Nexus 10 branch above, which shows the chain is
            // not sorted by value.
            screenPpi = 217.5f;
        } else if (model.equals("SM-T820")
                || model.equals("SM-T825")
                || model.equals("SM-T825N0")) {
            // Only SM-T names, so isLargeDisplay never uses this value. It matters only to callers
            // of getScreenPpi.
            screenPpi = 196.5f;
        } else if (model.equals("SM-T220")
                || model.equals("SM-T225")) {
            // Exact matches for two SM-T names. Other SM-T names not written out anywhere get -1
            // from the lookup but are still caught by the prefix test in isLargeDisplay.
            screenPpi = 189f;
        } else if (model.equals("SM-T307U")) {
            // A single-model branch. "SM-T307U" is matched only by its full string, but any SM-T
            // name, listed or not, returns false early in isLargeDisplay.
            screenPpi = 180.8f;
        } else if (model.equals("SM-P200")
                || model.equals("SM-P205")) {
            // SM-P prefix. 172.2 is above 150, but isLargeDisplay returns before comparing it for
            // these models.
            screenPpi = 172.2f;
        } else if (model.equals("SM-T395")
                || model.equals("SM-T380")
                || model.equals("SM-T290")
                || model.equals("SM-T295")
                || model.equals("SM-T375S")
                || model.equals("SM-T377T")
                || model.equals("SAMSUNG-SM-T377A")) {
            // "SAMSUNG-SM-T377A" carries an extra leading segment, so the plain SM-T prefix test
            // would not match it. The separate SAMSUNG-SM-T test in isLargeDisplay catches it
            // instead, so this group also returns false there.
            screenPpi = 172f;
        } else if (model.equals("SM-F926N")
                || model.equals("SM-F936U")) {
            // Every value from this branch down to the end of the chain is 150 or less. For any
            // model matched below, isLargeDisplay with a context returns false: the > 150 test
            // fails and, because the value is positive, the screenPpi <= 0 part of the last test
            // fails too, whatever the layout flag says.
            screenPpi = 149.7f;
        } else if (model.equals("SM-G988N")
                || model.equals("SM-G988B")
                || model.equals("SM-G988U")
                || model.equals("SM-G988U1")
                || model.equals("SM-G988W")) {
            // Example: "SM-G988B" gets 144f, and getScreenPpi returns 144.0. isLargeDisplay then
            // returns false, because 144 is not above 150 and not at or below 0.
            screenPpi = 144f;
        } else if (model.equals("SM-N986N")
                || model.equals("SM-N986B")
                || model.equals("SM-N986U")
                || model.equals("SM-N986U1")
                || model.equals("SM-N985F")
                || model.equals("SM-N986W")) {
            // The values in this chain are not sorted (144 here, then 144.6, 147 and 143.9). A new
            // model can therefore be added as its own branch anywhere, without affecting other
            // models, as long as its name is not already matched by an earlier branch.
            screenPpi = 144.6f;
        } else if (model.equals("motorola razr plus 2023")) {
            // Names are compared as full strings, spaces and lowercase included, as with "motorola
            // razr plus 2023". A report that differs in case or spacing falls through to -1.
            screenPpi = 147f;
        } else if (model.equals("SM-G998N")
                || model.equals("SM-G998B")
                || model.equals("SM-G998U")
                || model.equals("SM-G998U1")
                || model.equals("SM-G998W")) {
            // Each SM-G998 regional variant needs its own equals test. The lookup has no prefix
            // matching; only isLargeDisplay uses startsWith.
            screenPpi = 143.9f;
        } else if (model.equals("SM-S916N")
                || model.equals("SM-S918N")
                || model.equals("SM-S918B")
                || model.equals("SM-S918U")
                || model.equals("SM-S911U")
                || model.equals("SM-S918W")
                || model.equals("SM-S908N")
                || model.equals("SM-S908W")
                || model.equals("SM-S908U")
                || model.equals("SM-S908U1")
                || model.equals("SM-S908E")
                || model.equals("SM-S908B")) {
            // Names share a branch only because they share a value. SM-S911U gets 142.5 here,
            // while "SM-S901U" and "SM-S901B" get 128.5 and "SM-S906U" gets 135 in their own
            // branches further down.
            screenPpi = 142.5f;
        } else if (model.equals("SM-N976N")
                || model.equals("SM-N976XN")
                || model.equals("SC-01M")
                || model.equals("SM-N976B")
                || model.equals("SM-N975F")
                || model.equals("SM-N975U")
                || model.equals("SM-N975U1")
                || model.equals("SM-N975W")
                || model.equals("SM-N975C")
                || model.equals("SM-N9750")) {
            // "SC-01M" sits with the SM-N975 and SM-N976 names because the value is the same.
            // Every regional and carrier code is listed one by one, since matching is exact.
            screenPpi = 140.5f;
        } else if (model.equals("LM-G900N")
                || model.equals("LM-Q730")
                || model.equals("motorola edge 5G UW (2021)")) {
            // Names from different series share this branch through the value alone. 144.5 here is
            // independent of the 144.6 branch above, and each model gets only the branch it
            // matches first.
            screenPpi = 144.5f;
        } else if (model.equals("SM-G986N")
                || model.equals("SM-G986B")
                || model.equals("SM-G986U1")
                || model.equals("SM-G986W")
                || model.equals("SM-G985F")
                || model.equals("SM-G985B")) {
            // The value reaches callers unchanged. Nothing in the class rounds or scales it, so
            // 141f is what getScreenPpi returns for every name listed here.
            screenPpi = 141f;
        } else if (model.equals("Pixel 7 Pro")) {
            // Matches exactly "Pixel 7 Pro". A shorter name such as "Pixel 7" is a different
            // string and is not caught by this test.
            screenPpi = 140f;
        } else if (model.equals("SM-G977N")
                || model.equals("SM-G977B")
                || model.equals("SM-G977U")) {
            // Similar-looking SM-G97x names elsewhere in the chain get other values (SM-G975 names
            // 132.8, SM-G973 names 125.5, SM-G970 names 116.9). Because matching is exact, a
            // shared prefix never lets one branch capture another's models.
            screenPpi = 137.3f;
        } else if (model.equals("SM-F700N")
                || model.equals("SM-F707N")) {
            // SM-F700N and SM-F707N get 135.3 here, while SM-F711N and SM-F711B get 143.1 in the
            // next branch. The lookup has no notion of model families, only of exact names.
            screenPpi = 135.3f;
        } else if (model.equals("SM-F711N")
                || model.equals("SM-F711B")) {
            // Two exact names. The value is below 150, so for these models isLargeDisplay gives
            // false with or without a context.
            screenPpi = 143.1f;
        } else if (model.equals("moto g(100)")) {
            // The parentheses are matched literally. "moto g(100)" has no space before the
            // bracket, unlike entries such as "moto g power (2021)", and a report that differs in
            // that space would not hit this branch.
            screenPpi = 142f;
        } else if (model.equals("SM-G996N")
                || model.equals("SM-G996B")
                || model.equals("SM-G996U1")
                || model.equals("SM-G996W")) {
            // Every regional suffix needs its own equals test. A suffix not written out anywhere
            // in the chain ends at the -1 default.
            screenPpi = 140.4f;
        } else if (model.equals("SM-N981N")
                || model.equals("SM-N981B")
                || model.equals("SM-N980F")
                || model.equals("SM-N770F")) {
            // SM-N770F shares 139.9 with the SM-N98x names. Grouping follows the value, not the
            // name pattern.
            screenPpi = 139.9f;
        } else if (model.equals("SM-A705FN")
                || model.equals("SM-A705MN")
                || model.equals("SM-A715F")
                || model.equals("SM-A725F")
                || model.equals("SM-A736B")
                || model.equals("SM-M515F")
                || model.equals("SM-M625F")
                || model.equals("SM-A805F")
                || model.equals("SM-A908N")) {
            // These names all get 139.4. Because that is positive and not above 150,
            // isLargeDisplay is false for them whether or not a context was passed.
            screenPpi = 139.4f;
        } else if (model.equals("moto g power (2021)")
                || model.equals("moto g82 5G")) {
            // 138f is also assigned in two other branches (SM-A135F/SM-A235F and the "moto z4"
            // group). Equal values in separate branches act independently. Merging them into one
            // condition changes no result, as long as none of the names also appears in a branch
            // between them.
            screenPpi = 138f;
        } else if (model.equals("Redmi Note 9S")
                || model.equals("Redmi Note 9 Pro")
                || model.equals("Redmi Note 9 Pro Max")) {
            // Three exact names share one value. A name that differs by a single character, such
            // as a missing "S", would not match this branch.
            screenPpi = 139.3f;
        } else if (model.equals("Redmi Note 8 Pro")) {
            // 135f is assigned in three separate branches: here, the SM-S906U branch and the
            // SM-A207F group. Which of them a model hits makes no difference to the value
            // returned.
            screenPpi = 135f;
        } else if (model.equals("SM-A135F")
                || model.equals("SM-A235F")) {
            // Two exact names. Their 138 matches other branches' value but comes from this test
            // alone.
            screenPpi = 138f;
        } else if (model.equals("SM-S906U")) {
            // A single-name branch. Its value differs from the SM-S901 and SM-S908/SM-S918
            // branches, so the lookup keeps these variants apart.
            screenPpi = 135f;
        } else if (model.equals("SM-G781N")
                || model.equals("SM-G781B")
                || model.equals("SM-G781V")
                || model.equals("SM-G781W")
                || model.equals("SM-G780F")
                || model.equals("SM-G780G")
                || model.equals("SM-G7810")) {
            // "SM-G7810" ends in a digit rather than a letter suffix. Every variant is spelled out
            // because equals compares the whole model name.
            screenPpi = 134.6f;
        } else if (model.equals("SM-A515F")
                || model.equals("SM-A515W")
                || model.equals("SM-A516U")
                || model.equals("SM-M317F")
                || model.equals("SM-A525F")
                || model.equals("SM-A526U")
                || model.equals("SM-A526W")
                || model.equals("SM-A526B")
                || model.equals("SM-A528B")
                || model.equals("SM-A528N")
                || model.equals("SM-A536E")
                || model.equals("SM-A536B")) {
            // getScreenPpi returns the float nearest to 135.4. Callers comparing it with a decimal
            // constant should allow for float rounding.
            screenPpi = 135.4f;
        } else if (model.equals("LM-K410")
                || model.equals("SM-A326B")
                || model.equals("SM-A326U")
                || model.equals("SM-A325F")
                || model.equals("SM-A325M")
                || model.equals("SM-A217N")
                || model.equals("SM-A217F")
                || model.equals("SM-A217M")
                || model.equals("SM-A215U")
                || model.equals("SM-A215U1")
                || model.equals("SM-A125F")
                || model.equals("SM-A125U")
                || model.equals("SM-A125M")
                || model.equals("SM-A127F")
                || model.equals("SM-A022F")
                || model.equals("SM-A025U1")
                || model.equals("SM-A025G")
                || model.equals("SM-A025F")
                || model.equals("SM-A032F")
                || model.equals("SM-A035M")
                || model.equals("SM-A037F")
                || model.equals("SM-A037M")
                || model.equals("SM-A045F")
                || model.equals("SM-A047F")
                || model.equals("SM-F127G")
                || model.equals("SM-M127G")
                || model.equals("SM-M127F")) {
            // The largest group so far. LM-K410 and the SM-F127G and SM-M127 names sit with the
            // SM-A names only because they share 136f.
            screenPpi = 136f;
        } else if (model.equals("moto g(30)")
                || model.equals("moto e32(s)")
                || model.equals("moto g pure")
                || model.equals("moto g 5G (2022)")
                || model.equals("moto g play (XT2093DL)")
                || model.equals("moto e(7) plus")) {
            // Names with brackets, such as "moto g play (XT2093DL)", must match exactly, brackets
            // and spaces included.
            screenPpi = 135.5f;
        } else if (model.equals("SM-A207F")
                || model.equals("SM-A207M")
                || model.equals("LYA-L29")
                || model.equals("LM-V500N")
                || model.equals("LM-V500V")
                || model.equals("LM-V409V")
                || model.equals("LM-V405")) {
            // LM-V500N and LM-V500V are listed separately. The equals test has no wildcard for a
            // trailing letter.
            screenPpi = 135f;
        } else if (model.equals("SM-G975N")
                || model.equals("SM-G975F")
                || model.equals("SM-G975U")
                || model.equals("SC-04L")
                || model.equals("SM-G975W")) {
            // SC-04L is a carrier-style code grouped with the SM-G975 names by value. All five
            // names return 132.8.
            screenPpi = 132.8f;
        } else if (model.equals("SM-N960N")
                || model.equals("SM-N960F")
                || model.equals("SM-N9600")
                || model.equals("SM-N960U")
                || model.equals("SM-N960U1")
                || model.equals("SM-N960W")) {
            // 137.3f is also assigned to the SM-G977 names earlier in the chain. These are two
            // separate branches that happen to use the same number.
            screenPpi = 137.3f;
        } else if (model.equals("SM-A315N")
                || model.equals("SM-A315F")
                || model.equals("SM-A315G")
                || model.equals("SM-A336M")
                || model.equals("SM-A336B")
                || model.equals("SM-G990U")) {
            // SM-G990U sits here at 135.1 rather than next to the other SM-G99x names, which have
            // their own values (for example SM-G991B at 131 and SM-G996B at 140.4).
            screenPpi = 135.1f;
        } else if (model.equals("SM-A505F")
                || model.equals("SM-A505FM")
                || model.equals("SM-A505FN")
                || model.equals("SM-A505G")
                || model.equals("SM-A505GT")
                || model.equals("SM-A505U")
                || model.equals("SM-S506DL")
                || model.equals("SM-A507FN")
                || model.equals("SM-A305N")
                || model.equals("SM-A305F")
                || model.equals("SM-A305G")
                || model.equals("SM-A305GT")
                || model.equals("SM-A305YN")
                || model.equals("SM-M215F")
                || model.equals("SM-M305F")
                || model.equals("SM-M307F")
                || model.equals("SM-M315F")
                || model.equals("SM-M107F")
                || model.equals("SM-M115F")
                || model.equals("SM-M115M")
                || model.equals("SM-A115F")
                || model.equals("SM-A115M")
                || model.equals("SM-A307G")
                || model.equals("SM-A307GN")
                || model.equals("SM-A307GT")
                || model.equals("SM-A307FN")
                || model.equals("SC-02M")
                || model.equals("SM-A205F")
                || model.equals("SM-A205G")
                || model.equals("SM-A205U")
                || model.equals("SM-A205U1")
                || model.equals("SM-A205W")
                || model.equals("SM-A205YN")
                || model.equals("SM-S205DL")) {
            // Example: "SM-A205U" gives 132.7f. With a context isLargeDisplay returns false at the
            // last test, and without one it returns false at the null check, so for this model the
            // result does not depend on the context.
            screenPpi = 132.7f;
        } else if (model.equals("SM-A225F")
                || model.equals("SM-A225M")) {
            // Two exact names. Their value is independent of the large 132.7 group just above.
            screenPpi = 133.5f;
        } else if (model.equals("moto z4")
                || model.equals("motorola one zoom")
                || model.equals("moto g power")
                || model.equals("moto g power (XT2041DL)")
                || model.equals("moto g stylus")) {
            // "moto g power" and "moto g power (XT2041DL)" are two distinct keys. A report with
            // any other suffix skips this branch and, unless matched elsewhere, gets -1.
            screenPpi = 138f;
        } else if (model.equals("Pixel 4 XL")) {
            // Exact "Pixel 4 XL". The next branch handles "Pixel 3 XL" with a much lower value,
            // and neither test matches the other's string.
            screenPpi = 136.5f;
        } else if (model.equals("Pixel 3 XL")) {
            // Single-name branch with 127f. Returned unchanged by getScreenPpi.
            screenPpi = 127f;
        } else if (model.equals("motorola one action")) {
            // Exact match on a name with spaces. Like every listed value, 132.5 is positive, which
            // keeps this model out of the layout-flag fallback.
            screenPpi = 132.5f;
        } else if (model.equals("SM-N950N")
                || model.equals("SM-N950F")
                || model.equals("SC-01K")
                || model.equals("SM-N950U")
                || model.equals("SM-N950U1")
                || model.equals("SM-N950W")
                || model.equals("SM-N9500")) {
            // 136f is also used for SM-A920F/SM-G885S and for the large LM-K410 group. Each is its
            // own branch, and merging them would not change any result.
            screenPpi = 136f;
        } else if (model.equals("Redmi Note 7")
                || model.equals("Redmi Note 7S")
                || model.equals("Redmi Note 8")
                || model.equals("Redmi Note 8T")) {
            // Four exact names, including "Redmi Note 7S" and "Redmi Note 8T". The trailing
            // letters are part of each key.
            screenPpi = 130f;
        } else if (model.equals("SM-N971N")
                || model.equals("SM-N970F")
                || model.equals("SM-N970U1")
                || model.equals("SM-N970W")) {
            // SM-N971N appears alongside SM-N970 names. Each code is listed in full because
            // matching is exact.
            screenPpi = 132f;
        } else if (model.equals("SM-M205F")
                || model.equals("SM-M205FN")
                || model.equals("SM-M205G")
                || model.equals("SM-G715FN")) {
            // SM-G715FN is grouped with the SM-M205 names purely by value.
            screenPpi = 137f;
        } else if (model.equals("SM-A920F")
                || model.equals("SM-G885S")) {
            // Shares 136f with other branches. Only the first matching branch runs, so the order
            // between equal-valued branches does not matter.
            screenPpi = 136f;
        } else if (model.equals("ONEPLUS A6003")
                || model.equals("ONEPLUS A6000")) {
            // Two names that differ only in their last digit are both listed. The equals test
            // cannot cover them with one entry.
            screenPpi = 132f;
        } else if (model.equals("LM-X625N")) {
            // Single exact name with 128.5f, the same value as the "Pixel 4a" and "moto e5 plus"
            // branches further down.
            screenPpi = 128.5f;
        } else if (model.equals("Redmi 8")
                || model.equals("Redmi 8A")
                || model.equals("Redmi 8A Dual")) {
            // "Redmi 8A" and "Redmi 8A Dual" are separate keys. A name only starts another's text
            // when equals is used this way, so both must be listed.
            screenPpi = 129f;
        } else if (model.equals("SM-G981N")
                || model.equals("SM-G980F")
                || model.equals("SM-G981B")
                || model.equals("SM-G981U1")) {
            // SM-G981 and SM-G980F names get 130.5. They are unrelated to the SM-G988 branch near
            // the top despite the similar prefix.
            screenPpi = 130.5f;
        } else if (model.equals("SM-G965N")
                || model.equals("SC-03K")
                || model.equals("SM-G965F")
                || model.equals("SM-G965U")
                || model.equals("SM-G965U1")
                || model.equals("SM-G965W")
                || model.equals("SM-G9650")) {
            // SC-03K and SM-G9650 appear with the SM-G965 letter-suffixed names. All of them
            // return 133.8.
            screenPpi = 133.8f;
        } else if (model.equals("SM-G955N")
                || model.equals("SC-03J")
                || model.equals("SM-G955F")
                || model.equals("SM-G955U")
                || model.equals("SM-G955U1")
                || model.equals("SM-G955W")
                || model.equals("SM-G9550")) {
            // The same layout as the branch above for the SM-G955 names. A value of 132.5 keeps
            // isLargeDisplay false for them.
            screenPpi = 132.5f;
        } else if (model.equals("SM-G991N")
                || model.equals("SM-G991B")
                || model.equals("SM-G991U")
                || model.equals("SM-G991U1")
                || model.equals("SM-G991W")
                || model.equals("Pixel 8")) {
            // "Pixel 8" shares this branch with the SM-G991 names only through the shared 131f.
            screenPpi = 131f;
        } else if (model.equals("Pixel 4a (5G)")
                || model.equals("Pixel 4a")) {
            // "Pixel 4a (5G)" is listed before "Pixel 4a". Since both are exact tests their order
            // makes no difference, and both get 128.5.
            screenPpi = 128.5f;
        } else if (model.equals("LM-G810")) {
            // Single exact name. Any other LM-G8xx code is handled by its own branch or by the -1
            // default.
            screenPpi = 128f;
        } else if (model.equals("LM-Q720")
                || model.equals("LGL722DL")) {
            // LGL722DL has no hyphen, unlike LM-Q720. Each spelling is matched literally.
            screenPpi = 132.5f;
        } else if (model.equals("moto g(7) plus")
                || model.equals("moto g(7) power")
                || model.equals("moto e")
                || model.equals("SM-A105FN")
                || model.equals("SM-A105G")
                || model.equals("SM-A105M")
                || model.equals("SM-A107F")
                || model.equals("SM-A107M")
                || model.equals("SM-M105G")
                || model.equals("SM-M105F")
                || model.equals("SM-M017F")) {
            // "moto e" matches only that exact string. "moto e5" and "moto e(6) plus" are
            // different strings, handled by their own branches.
            screenPpi = 128f;
        } else if (model.equals("POCOPHONE F1")) {
            // A name written in capitals is matched case-sensitively. A lowercase report of it
            // would not match.
            screenPpi = 126.9f;
        } else if (model.equals("SM-G973N")
                || model.equals("SM-G973C")
                || model.equals("SM-G973F")
                || model.equals("SM-G973U")
                || model.equals("SM-G973U1")
                || model.equals("SM-G973W")) {
            // The SM-G973 names get 125.5f. The same value is used for "moto e(6) plus" further
            // down in a separate branch.
            screenPpi = 125.5f;
        } else if (model.equals("SM-A415F")
                || model.equals("SCV48")) {
            // SCV48 is grouped with SM-A415F by value.
            screenPpi = 127f;
        } else if (model.equals("SM-S901U")
                || model.equals("SM-S901B")) {
            // Two SM-S901 names get 128.5. SM-S906U and the SM-S908 and SM-S918 names have their
            // own values above.
            screenPpi = 128.5f;
        } else if (model.equals("LM-G710N")) {
            // Single exact name. It is listed apart from LM-G810 and the LM-G820 names, which get
            // other values.
            screenPpi = 132.5f;
        } else if (model.equals("LM-G821V")
                || model.equals("LM-G820N")
                || model.equals("LM-Q925L")) {
            // Three names share 126f. LM-Q925L sits here with the LM-G82x names through the value
            // alone.
            screenPpi = 126f;
        } else if (model.equals("Pixel 6a")) {
            // Exact "Pixel 6a", a string different from "Pixel 6".
            screenPpi = 127f;
        } else if (model.equals("moto e(6) plus")) {
            // This 125.5f repeats the SM-G973 branch's value but belongs to this branch alone.
            screenPpi = 125.5f;
        } else if (model.equals("706SH")
                || model.equals("SH-03K")) {
            // Two names, 706SH and SH-03K, both get 123.2. The SM-G96x/G95x group further down
            // uses the same number in its own branch.
            screenPpi = 123.2f;
        } else if (model.equals("LM-V350N")
                || model.equals("Pixel 2 XL")
                || model.equals("SO-01L")) {
            // Names from different series share 130f here. A later branch cannot override a model
            // once it is matched here, because the first match ends the chain.
            screenPpi = 130f;
        } else if (model.equals("LGM-V300L")
                || model.equals("LGM-V300K")
                || model.equals("LGM-V300S")
                || model.equals("LG-H930")
                || model.equals("VS996")
                || model.equals("LG-H932")) {
            // The LGM-V300 names and LG-H93x-style names all get 128f.
            screenPpi = 128f;
        } else if (model.equals("Pixel 5")) {
            // Single exact name with 124f, the same value as the large SM-J8xx/J6xx/J4xx group
            // below.
            screenPpi = 124f;
        } else if (model.equals("SM-A730F")
                || model.equals("SM-A750F")
                || model.equals("SM-A750FN")
                || model.equals("SM-A750G")
                || model.equals("SM-A750GN")
                || model.equals("SM-A750N")
                || model.equals("SM-A605FN")
                || model.equals("SM-A605G")
                || model.equals("SM-A605GN")) {
            // SM-A730F and the SM-A750 and SM-A605 names get 130.1f.
            screenPpi = 130.1f;
        } else if (model.equals("moto z3")
                || model.equals("Pixel 3a XL")) {
            // "moto z3" and "Pixel 3a XL" share 136.8. "Pixel 3a" without XL has its own branch
            // with 120f.
            screenPpi = 136.8f;
        } else if (model.equals("SM-J810Y")
                || model.equals("SM-J810F")
                || model.equals("SM-J810G")
                || model.equals("SM-J610F")
                || model.equals("SM-J610FN")
                || model.equals("SM-J610G")
                || model.equals("SM-J410F")
                || model.equals("SM-J410G")
                || model.equals("SM-J415F")
                || model.equals("SM-J415G")
                || model.equals("SM-J415N")) {
            // Many SM-J names with letter suffixes share 124f. Variants not listed in any branch
            // get -1.
            screenPpi = 124f;
        } else if (model.equals("moto e5 plus")) {
            // Exact "moto e5 plus". The plain "moto e5" is in the 118f group and "moto e5 play" in
            // the 106.4f group.
            screenPpi = 128.5f;
        } else if (model.equals("KFARWI")) {
            // Single uppercase code, matched exactly.
            screenPpi = 129.2f;
        } else if (model.equals("SM-A405FN")) {
            // Only "SM-A405FN" is listed in this branch. Other SM-A405 suffixes would need their
            // own entries.
            screenPpi = 121.2f;
        } else if (model.equals("moto g(6) plus")
                || model.equals("motorola one")) {
            // "moto g(6) plus" and "motorola one" share 119f. The other "moto g(6)" names get 118f
            // further down.
            screenPpi = 119f;
        } else if (model.equals("RNE-L21")) {
            // Single exact name with 127.5f.
            screenPpi = 127.5f;
        } else if (model.equals("SO-04K")) {
            // Single exact name with 120.5f. Not related to other SO- codes, which appear in
            // several branches with different values.
            screenPpi = 120.5f;
        } else if (model.equals("ANE-LX1")
                || model.equals("ANE-LX2J")
                || model.equals("ANE-LX3")) {
            // Three ANE-LX names including "ANE-LX2J". Each suffix is listed on its own.
            screenPpi = 119.5f;
        } else if (model.equals("SM-G970N")
                || model.equals("SM-G970F")
                || model.equals("SM-G970U")
                || model.equals("SM-G970U1")
                || model.equals("SM-G970X")) {
            // The SM-G970 names get 116.9. That keeps them below 150, so isLargeDisplay is false.
            screenPpi = 116.9f;
        } else if (model.equals("SM-G960N")
                || model.equals("SC-02K")
                || model.equals("SM-G960F")
                || model.equals("SM-G960U")
                || model.equals("SM-G960U1")
                || model.equals("SM-G960W")
                || model.equals("SM-G9600")
                || model.equals("SM-G950N")
                || model.equals("SC-02J")
                || model.equals("SCV36")
                || model.equals("SM-G950F")
                || model.equals("SM-G950U")
                || model.equals("SM-G950U1")
                || model.equals("SM-G950W")
                || model.equals("SM-G892A")
                || model.equals("SM-G892U")) {
            // The SM-G96x and SM-G95x names and SM-G892A and SM-G892U share 123.2. The carrier
            // codes SC-02K, SC-02J and SCV36 are mixed in by value.
            screenPpi = 123.2f;
        } else if (model.equals("SM-A102U")
                || model.equals("SM-A202F")) {
            // Two names from different series sharing 120f.
            screenPpi = 120f;
        } else if (model.equals("SM-N930S")
                || model.equals("SM-N930F")
                || model.equals("SM-N935S")
                || model.equals("SM-N935L")
                || model.equals("SM-N920S")
                || model.equals("SM-N920K")
                || model.equals("SM-N920L")
                || model.equals("SM-N920C")
                || model.equals("SM-N920G")
                || model.equals("SM-N920I")
                || model.equals("SM-N920P")
                || model.equals("SM-N9200")
                || model.equals("SM-N9208")
                || model.equals("SAMSUNG-SM-N920A")
                || model.equals("SM-N920R4")
                || model.equals("SM-N920T")
                || model.equals("SM-N920V")) {
            // Includes both "SAMSUNG-SM-N920A" and the plain SM-N920 names. The leading segment
            // makes these different keys, so both spellings have to be listed.
            screenPpi = 125.5f;
        } else if (model.equals("SM-N910S")
                || model.equals("SM-N910K")
                || model.equals("SM-N910L")
                || model.equals("SAMSUNG-SM-N910A")
                || model.equals("SM-N910T")
                || model.equals("SM-N910C")
                || model.equals("SM-N910F")
                || model.equals("SM-N910G")
                || model.equals("SM-N910H")
                || model.equals("SM-N910P")
                || model.equals("SM-N910R4")
                || model.equals("SM-N910U")
                || model.equals("SM-N910V")
                || model.equals("SM-N910W8")
                || model.equals("SM-N9100")
                || model.equals("SM-N9109W")
                || model.equals("SM-N916S")
                || model.equals("SM-N916K")
                || model.equals("SM-N916L")
                || model.equals("SM-G928S")
                || model.equals("SM-G928F")
                || model.equals("SAMSUNG-SM-G928A")
                || model.equals("SM-G928P")
                || model.equals("SM-G928V")
                || model.equals("SM-G928C")
                || model.equals("SM-G928G")
                || model.equals("SM-G928T")
                || model.equals("SM-G9280")
                || model.equals("SM-G9287")) {
            // The SM-N910, SM-N916 and SM-G928 names, including the SAMSUNG- prefixed ones, all
            // get 125.4.
            screenPpi = 125.4f;
        } else if (model.equals("LGM-G600S")
                || model.equals("LGM-G600L")
                || model.equals("LG-H870")
                || model.equals("LG-H870DS")
                || model.equals("LG-H871")) {
            // LG-H870 and LG-H870DS are separate keys. A longer suffix never matches the shorter
            // entry.
            screenPpi = 120.2f;
        } else if (model.equals("LG-F600K")
                || model.equals("LG-F600L")
                || model.equals("VS990")
                || model.equals("LG-H900")
                || model.equals("LG-H960")
                || model.equals("LG-H961N")
                || model.equals("LG-F800S")
                || model.equals("LG-F800K")
                || model.equals("LG-F800L")
                || model.equals("VS995")
                || model.equals("LG-LS997")
                || model.equals("LG-H990")) {
            // Mixes LG-F600, LG-H9xx, LG-F800 and VS99x names at 117.5. "LG-LS997" is spelled with
            // hyphens, and that spelling must match exactly.
            screenPpi = 117.5f;
        } else if (model.equals("LM-X420")) {
            // Single exact name with 121.5f, the same as the SM-G935 group below in its own
            // branch.
            screenPpi = 121.5f;
        } else if (model.equals("XT1575")
                || model.equals("moto e5")
                || model.equals("moto g(6)")
                || model.equals("moto g(6) (XT1925DL)")
                || model.equals("moto g(6) play")
                || model.equals("moto g(7) play")
                || model.equals("SO-03K")
                || model.equals("H8216")) {
            // "moto g(6)" and "moto g(6) (XT1925DL)" are both listed. Parenthesized suffixes are
            // distinct keys.
            screenPpi = 118f;
        } else if (model.equals("SM-N900")
                || model.equals("SM-N900S")
                || model.equals("SM-N900K")
                || model.equals("SM-N900L")
                || model.equals("SM-N900U")
                || model.equals("SC-01F")
                || model.equals("SCL22")
                || model.equals("SAMSUNG-SM-N900A")
                || model.equals("SM-N900V")
                || model.equals("SM-N900T")
                || model.equals("SM-N900P")
                || model.equals("SM-N900W8")
                || model.equals("GT-N9000")
                || model.equals("SM-N9000Q")
                || model.equals("SM-N9002")
                || model.equals("SM-N9005")
                || model.equals("SM-N9006")
                || model.equals("SM-N9007")
                || model.equals("SM-N9008")
                || model.equals("SM-N9009V")
                || model.equals("SM-A800F")
                || model.equals("SM-A800IZ")
                || model.equals("SM-A800S")
                || model.equals("SCV32")) {
            // The SM-N900 names, GT-N9000, SC-01F, SCL22, and the SM-A800 and SCV32 names share
            // 125.8f. The SM-J200 group below reuses that value separately.
            screenPpi = 125.8f;
        } else if (model.equals("SM-A810S")
                || model.equals("SM-A720F")
                || model.equals("SM-C7000")
                || model.equals("SM-G615F")) {
            // Four names at 117f. Three other branches further down also assign 117f.
            screenPpi = 117f;
        } else if (model.equals("SM-A015F")
                || model.equals("SM-A015G")
                || model.equals("SM-A015M")
                || model.equals("SM-A015T1")
                || model.equals("SM-S111DL")
                || model.equals("LM-K300")) {
            // SM-S111DL and LM-K300 sit with the SM-A015 names by value.
            screenPpi = 116f;
        } else if (model.equals("LGL84VL")
                || model.equals("LG-TP450")
                || model.equals("LGMP450")
                || model.equals("LG-M430")
                || model.equals("LG-K535")
                || model.equals("LG-K550")
                || model.equals("LGMS550")
                || model.equals("LG-K520")
                || model.equals("LG-LS777")
                || model.equals("LG-H630")
                || model.equals("LG-H630D")
                || model.equals("LG-H540")
                || model.equals("LG-H542")
                || model.equals("LGMS631")
                || model.equals("LGLS770")) {
            // Many LG names at 117f. Note the mixed spellings, "LG-TP450" with a hyphen and
            // "LGMP450" without; each spelling is a separate key.
            screenPpi = 117f;
        } else if (model.equals("SM-J200BT")
                || model.equals("SM-J200G")
                || model.equals("SM-J200GU")
                || model.equals("SM-J200H")
                || model.equals("SM-J200M")) {
            // These SM-J200 names get 125.8. "SM-J200F" is not in this branch; it is matched much
            // later with 101.8f, which shows how exact matching can give close names very
            // different values.
            screenPpi = 125.8f;
        } else if (model.equals("SM-N915S")
                || model.equals("SM-N915K")
                || model.equals("SAMSUNG-SM-N915A")
                || model.equals("SM-N915A")
                || model.equals("SM-N915F")
                || model.equals("SM-N915T")
                || model.equals("SM-N915V")
                || model.equals("SM-N915G")
                || model.equals("SM-N915FY")
                || model.equals("SM-N915R4")
                || model.equals("SM-N915W8")
                || model.equals("SC-01G")) {
            // Both "SAMSUNG-SM-N915A" and "SM-N915A" are listed. Without the plain form, a device
            // reporting it would fall to -1.
            screenPpi = 120.2f;
        } else if (model.equals("Pixel 3a")) {
            // Exact "Pixel 3a". The XL model is matched earlier with 136.8.
            screenPpi = 120f;
        } else if (model.equals("SM-A530N")
                || model.equals("SM-A530F")
                || model.equals("SM-A600N")
                || model.equals("SM-A600F")
                || model.equals("SM-A600FN")
                || model.equals("SM-A600G")
                || model.equals("SM-J600FN")
                || model.equals("SM-J600F")
                || model.equals("SM-J600G")) {
            // The SM-A530N and SM-A530F names get 119.3 here. "SM-A530W" has its own branch below
            // with 113f.
            screenPpi = 119.3f;
        } else if (model.equals("SM-G935S")
                || model.equals("SM-G935K")
                || model.equals("SM-G935L")
                || model.equals("SC-02H")
                || model.equals("SAMSUNG-SM-G935A")
                || model.equals("SM-G935F")
                || model.equals("SM-G935P")
                || model.equals("SM-G935T")
                || model.equals("SM-G935U")
                || model.equals("SM-G935V")
                || model.equals("SM-G935W8")
                || model.equals("SM-G9350")) {
            // The SM-G935 names including SC-02H and the SAMSUNG- prefixed form, all at 121.5f.
            screenPpi = 121.5f;
        } else if (model.equals("LG-F500S")
                || model.equals("LG-F500K")
                || model.equals("LG-F500L")
                || model.equals("LG-H810")
                || model.equals("LG-H811")
                || model.equals("LG-H812")
                || model.equals("LG-H815")
                || model.equals("LG-H818")
                || model.equals("VS986")
                || model.equals("LGLS991")) {
            // The LG-F500, LG-H81x, VS986 and LGLS991 names at 113f.
            screenPpi = 113f;
        } else if (model.equals("LG-M700")
                || model.equals("LG-M703")
                || model.equals("LGM-X600S")
                || model.equals("LGM-X600K")
                || model.equals("L-03K")
                || model.equals("LM-Q610(FGN)")
                || model.equals("SHV43")
                || model.equals("SH-01L")) {
            // Names with dots or brackets, such as "LM-Q610(FGN)", are compared exactly,
            // punctuation included.
            screenPpi = 117f;
        } else if (model.equals("Pixel XL")) {
            // Exact "Pixel XL". The bare "Pixel" is matched in its own branch further down with
            // 102.4f.
            screenPpi = 113f;
        } else if (model.equals("Pixel 3")) {
            // Exact "Pixel 3". "Pixel 3 XL" and "Pixel 3a" are different strings with their own
            // branches.
            screenPpi = 117f;
        } else if (model.equals("XT1585")
                || model.equals("XT1650")) {
            // Two XT codes at 120f, unrelated to the other XT codes, which appear in several
            // branches.
            screenPpi = 120f;
        } else if (model.equals("SM-A530W")) {
            // "SM-A530W" alone gets 113f, while the SM-A530N and SM-A530F names earlier get
            // 119.3f.
            screenPpi = 113f;
        } else if (model.equals("SM-A700S")
                || model.equals("SM-A700K")
                || model.equals("SM-A700F")
                || model.equals("SM-A700FD")
                || model.equals("SM-A700H")
                || model.equals("SM-A7000")
                || model.equals("SM-A710S")
                || model.equals("SM-A710L")
                || model.equals("SM-A710F")
                || model.equals("SM-A710M")
                || model.equals("SM-A7100")
                || model.equals("SM-G610S")
                || model.equals("SM-G610K")
                || model.equals("SM-G610L")
                || model.equals("SM-G610F")
                || model.equals("SM-G610M")
                || model.equals("SM-G6100")
                || model.equals("SM-G611F")
                || model.equals("SM-G611MT")) {
            // The SM-A700, SM-A710 and SM-G610/611 names at 121.3f. SM-A7000 and SM-A7100 end in
            // digits and are listed separately from the letter suffixes.
            screenPpi = 121.3f;
        } else if (model.equals("XT1635-02")
                || model.equals("Moto Z (2)")
                || model.equals("Moto Z2 Play")) {
            // "Moto Z (2)" and "Moto Z2 Play" start with an uppercase M. Lowercase "moto" names
            // elsewhere are different keys.
            screenPpi = 120f;
        } else if (model.equals("XT1562")
                || model.equals("XT1563")
                || model.equals("XT1565")
                || model.equals("Moto G (4)")
                || model.equals("Moto G (4) Plus")
                || model.equals("Moto G (5S) Plus")
                || model.equals("E5306")
                || model.equals("E5333")
                || model.equals("E6853")
                || model.equals("E6883")
                || model.equals("SO-03H")
                || model.equals("SO-04J")
                || model.equals("HTC Desire 830 dual sim")
                || model.equals("SH-01G")
                || model.equals("SH-03G")
                || model.equals("F-01J")
                || model.equals("A0001")
                || model.equals("TG-L800S")) {
            // A broad mix of codes sharing 112f, including "HTC Desire 830 dual sim" with spaces.
            // Every one matches only in full.
            screenPpi = 112f;
        } else if (model.equals("SM-E700F")
                || model.equals("SM-E700H")
                || model.equals("SM-E700M")
                || model.equals("SM-E7000")
                || model.equals("SM-J700K")
                || model.equals("SM-J700F")
                || model.equals("SM-J700H")
                || model.equals("SM-J700M")
                || model.equals("SM-J700T")
                || model.equals("SM-J700T1")
                || model.equals("SM-J701F")
                || model.equals("SM-J701M")
                || model.equals("SM-J710K")
                || model.equals("SM-J710F")
                || model.equals("SM-J710FN")
                || model.equals("SM-J710GN")
                || model.equals("SM-J710MN")
                || model.equals("SM-J720F")
                || model.equals("SM-S727VL")
                || model.equals("SM-J727S")
                || model.equals("SM-J727T")
                || model.equals("SM-J727T1")
                || model.equals("SAMSUNG-SM-J727A")
                || model.equals("SM-J727U")
                || model.equals("SM-J727V")
                || model.equals("SM-J737P")
                || model.equals("SM-J737T")
                || model.equals("SM-J737T1")
                || model.equals("SM-J737U")
                || model.equals("SM-J737V")
                || model.equals("SM-J737R4")
                || model.equals("SM-S767VL")
                || model.equals("SM-J400F")
                || model.equals("SM-J400M")
                || model.equals("SM-J730F")
                || model.equals("SM-J730G")
                || model.equals("SM-J730GM")
                || model.equals("SM-J730K")
                || model.equals("SM-C710F")
                || model.equals("SM-C7108")
                || model.equals("SM-G600FY")) {
            // The largest J-series group. Names such as "SM-J700T" and "SM-J700T1" must both be
            // listed, since equals does not treat one as covering the other.
            screenPpi = 121.6f;
        } else if (model.equals("LGLS885")
                || model.equals("LG-X180g")
                || model.equals("LG-K240")
                || model.equals("LG-M320")
                || model.equals("LG-M320G")
                || model.equals("LG-M327")
                || model.equals("LG-SP320")
                || model.equals("LM-X510K")
                || model.equals("LM-X510L")
                || model.equals("Moto E (4) Plus")) {
            // LM-X510K and LM-X510L sit with the LG-K and LG-M names at 113f, along with "Moto E
            // (4) Plus".
            screenPpi = 113f;
        } else if (model.equals("ASUS_X00ID")) {
            // Single exact name, matched with its underscore as written.
            screenPpi = 121f;
        } else if (model.equals("XT1580")
                || model.equals("F-02H")
                || model.equals("605SH")
                || model.equals("SH-04F")) {
            // Four names from different series at 110f.
            screenPpi = 110f;
        } else if (model.equals("LG-F700S")
                || model.equals("LG-F700K")
                || model.equals("LG-F700L")
                || model.equals("LG-H820")
                || model.equals("LG-H831")
                || model.equals("LG-H840")
                || model.equals("LG-H850")
                || model.equals("LG-H860")
                || model.equals("VS987")
                || model.equals("LGLS992")
                || model.equals("LGUS992")
                || model.equals("SH-03J")
                || model.equals("SH-01H")
                || model.equals("SH-04H")) {
            // The LG-F700, LG-H8xx, VS987 and LG*S992 names plus three SH- codes at 109.2f. The
            // same value is repeated in two later branches.
            screenPpi = 109.2f;
        } else if (model.equals("SM-G525F")) {
            // Single exact name. Its value 112f repeats the large 112f group above but comes only
            // from this test.
            screenPpi = 112f;
        } else if (model.equals("LG-K420")
                || model.equals("LG-K428")
                || model.equals("LG-K430")
                || model.equals("LGMS428")
                || model.equals("LG-F670K")
                || model.equals("LG-M250")
                || model.equals("LGMP260")
                || model.equals("LG-TP260")
                || model.equals("LM-X320")
                || model.equals("LM-X410.FGN")
                || model.equals("LM-X410L")
                || model.equals("LGM-X401S")
                || model.equals("LG-F750K")
                || model.equals("LGLS755")
                || model.equals("LG-K210")
                || model.equals("LG-K220")
                || model.equals("D5102")
                || model.equals("D5103")
                || model.equals("D5106")) {
            // "LM-X410.FGN" includes a dot and must match literally. The D51xx codes at the end
            // share the value with the LG names.
            screenPpi = 109.2f;
        } else if (model.equals("SM-A510S")
                || model.equals("SM-A510F")
                || model.equals("SM-A510M")
                || model.equals("SM-A510Y")
                || model.equals("SM-A5100")
                || model.equals("SM-A520S")
                || model.equals("SM-A520K")
                || model.equals("SM-A520L")
                || model.equals("SM-A520F")
                || model.equals("SM-A520W")
                || model.equals("SM-A520X")
                || model.equals("SM-C5000")
                || model.equals("SM-C5010")) {
            // The SM-A510, SM-A520 and SM-C5000/C5010 names at 115.2f.
            screenPpi = 115.2f;
        } else if (model.equals("LG-F410S")
                || model.equals("LG-F320S")
                || model.equals("LG-F320K")
                || model.equals("LG-F320L")
                || model.equals("LG-D800")
                || model.equals("LG-D801")
                || model.equals("LG-D802")
                || model.equals("LG-D802TR")
                || model.equals("LG-D805")
                || model.equals("LG-D806")
                || model.equals("L-01F")
                || model.equals("LGL22C")
                || model.equals("LG-LS980")
                || model.equals("VS980 4G")
                || model.equals("LG VS980")
                || model.equals("LG-H735")
                || model.equals("LG-H736")
                || model.equals("LG-K580")
                || model.equals("Nexus 5X")) {
            // "VS980 4G" and "LG VS980" are two spellings kept as separate keys. A device
            // reporting either one gets 107.7f.
            screenPpi = 107.7f;
        } else if (model.equals("D6502")
                || model.equals("D6503")
                || model.equals("D6543")
                || model.equals("SO-03F")
                || model.equals("SO-01G")
                || model.equals("SOL26")
                || model.equals("401SO")
                || model.equals("D6603")
                || model.equals("D6616")
                || model.equals("D6633")
                || model.equals("D6653")
                || model.equals("D6708")
                || model.equals("E6533")
                || model.equals("E6553")
                || model.equals("SO-03G")
                || model.equals("SOV31")
                || model.equals("SO-01H")
                || model.equals("SOV32")
                || model.equals("501SO")
                || model.equals("E6603")
                || model.equals("E6633")
                || model.equals("E6653")
                || model.equals("E6683")
                || model.equals("SO-01J")
                || model.equals("SOV34")
                || model.equals("F8332")
                || model.equals("SO-03J")
                || model.equals("SOV35")
                || model.equals("SO-01K")
                || model.equals("H3113")
                || model.equals("H4113")
                || model.equals("XT1225")
                || model.equals("XT1093")
                || model.equals("XT1094")
                || model.equals("XT1095")
                || model.equals("XT1096")
                || model.equals("XT1097")
                || model.equals("XT1098")) {
            // A long list of D65xx, D66xx, E65xx, E66xx, SO-, SOV and XT109x codes at 107.5f.
            // Adding a code to this list gives it 107.5f only if no earlier branch already matches
            // it.
            screenPpi = 107.5f;
        } else if (model.equals("Moto G (5) Plus")
                || model.equals("Moto G (5S)")
                || model.equals("moto x4")) {
            // "Moto G (5) Plus", "Moto G (5S)" and "moto x4" share 114f. Note the different
            // capitalization between these keys.
            screenPpi = 114f;
        } else if (model.equals("moto e5 play")
                || model.equals("moto e5 cruise")) {
            // Two names at 106.4f. "moto e5 play" is distinct from "moto e5" and "moto e5 plus",
            // handled above.
            screenPpi = 106.4f;
        } else if (model.equals("701SH")) {
            // Single exact name with 111.5f.
            screenPpi = 111.5f;
        } else if (model.equals("SM-J510S")
                || model.equals("SM-J510L")
                || model.equals("SM-J510F")
                || model.equals("SM-J510FN")
                || model.equals("SM-J510FQ")
                || model.equals("SM-J510GN")
                || model.equals("SM-J510MN")
                || model.equals("SM-J5108")
                || model.equals("SM-J530L")
                || model.equals("SM-J530F")
                || model.equals("SM-J530FM")
                || model.equals("SM-J530G")
                || model.equals("SM-J530S")
                || model.equals("SM-J530Y")) {
            // The SM-J510 and SM-J530 names at 115f, including SM-J5108, which ends in digits.
            screenPpi = 115f;
        } else if (model.equals("SM-G930S")
                || model.equals("SM-G930K")
                || model.equals("SM-G930L")
                || model.equals("SAMSUNG-SM-G930A")
                || model.equals("SM-G930F")
                || model.equals("SM-G930R4")
                || model.equals("SM-G930T")
                || model.equals("SM-G930T1")
                || model.equals("SM-G930U")
                || model.equals("SM-G930V")
                || model.equals("SM-G930VL")
                || model.equals("SM-G930P")
                || model.equals("SM-G930W8")
                || model.equals("SM-G9300")
                || model.equals("SAMSUNG-SM-G891A")
                || model.equals("SM-G920S")
                || model.equals("SM-G920K")
                || model.equals("SM-G920L")
                || model.equals("SM-G920")
                || model.equals("SC-05G")
                || model.equals("SAMSUNG-SM-G920A")
                || model.equals("SM-G920F")
                || model.equals("SM-G920I")
                || model.equals("SM-G920R4")
                || model.equals("SM-G920T")
                || model.equals("SM-G920T1")
                || model.equals("SM-G920V")
                || model.equals("SM-G920P")
                || model.equals("SM-G920W8")
                || model.equals("SM-G9200")
                || model.equals("SM-G9208")
                || model.equals("SAMSUNG-SM-G890A")
                || model.equals("SM-S907VL")
                || model.equals("SM-G925S")
                || model.equals("SM-G925K")
                || model.equals("SCV31")
                || model.equals("SAMSUNG-SM-G925A")
                || model.equals("SM-G925F")
                || model.equals("SM-G925I")
                || model.equals("SM-G925P")
                || model.equals("SM-G925T")
                || model.equals("SM-G925W8")
                || model.equals("SM-G9250")) {
            // Covers SM-G930, SM-G920, SM-G925 and SM-G89x names at 112.7f, including the bare
            // "SM-G920". The bare form only matches that exact string, not its suffixed variants.
            screenPpi = 112.7f;
        } else if (model.equals("SM-G900S")
                || model.equals("SM-G900K")
                || model.equals("SM-G900L")
                || model.equals("SC-04F")
                || model.equals("SCL23")
                || model.equals("SM-G900")
                || model.equals("SAMSUNG-SM-G900A")
                || model.equals("SM-G900F")
                || model.equals("SM-G900FD")
                || model.equals("SM-G900FQ")
                || model.equals("SM-G900H")
                || model.equals("SM-G900I")
                || model.equals("SM-G900M")
                || model.equals("SM-G900MD")
                || model.equals("SM-G900P")
                || model.equals("SM-G900R4")
                || model.equals("SM-G900R6")
                || model.equals("SM-G900V")
                || model.equals("SM-G900T")
                || model.equals("SM-G900T1")
                || model.equals("SM-G900T3")
                || model.equals("SM-G900W8")
                || model.equals("SM-G900X")
                || model.equals("SM-G9008V")
                || model.equals("SM-G9009W")
                || model.equals("SC-02G")
                || model.equals("SAMSUNG-SM-G870A")
                || model.equals("SM-G870W")
                || model.equals("SM-G870F")
                || model.equals("SM-G860P")
                || model.equals("SM-G901F")
                || model.equals("SM-G903F")
                || model.equals("SM-G903M")
                || model.equals("SM-S903VL")
                || model.equals("SM-G903W")
                || model.equals("SM-G9006V")) {
            // The SM-G900 names (including the bare "SM-G900"), SM-G870, SM-G860P and SM-G90x
            // names at 112.9f. These are distinct from the 112.7f group just above.
            screenPpi = 112.9f;
        } else if (model.equals("SHV-E300S")
                || model.equals("SHV-E300K")
                || model.equals("SHV-E300L")
                || model.equals("SC-04E")
                || model.equals("GT-I9500")
                || model.equals("GT-I9502")
                || model.equals("GT-I9505")
                || model.equals("GT-I9506")
                || model.equals("GT-I9507")
                || model.equals("GT-I9507V")
                || model.equals("GT-I9508V")
                || model.equals("SCH-I545")
                || model.equals("SCH-I545L")
                || model.equals("SCH-I545PP")
                || model.equals("SAMSUNG-SGH-I337")
                || model.equals("SAMSUNG-SGH-I537")
                || model.equals("SPH-L720")
                || model.equals("SPH-L720T")
                || model.equals("SGH-M919")
                || model.equals("SGH-M919N")
                || model.equals("SGH-M919V")
                || model.equals("SCH-R970")
                || model.equals("SCH-R970C")
                || model.equals("SCH-R970X")
                || model.equals("SM-S975L")
                || model.equals("SGH-I337")
                || model.equals("SGH-I337M")
                || model.equals("SHV-E470S")
                || model.equals("GT-I9295")
                || model.equals("SHV-E330S")
                || model.equals("SHV-E330K")
                || model.equals("SHV-E330L")
                || model.equals("SC-02F")
                || model.equals("GT-I9515")
                || model.equals("GT-I9515L")) {
            // The GT-I95xx, SCH-, SGH-, SPH- and SHV-E300/E330/E470 names at 110.3f. Both
            // "SAMSUNG-SGH-I337" and "SGH-I337" are listed, since the leading segment changes the
            // key.
            screenPpi = 110.3f;
        } else if (model.equals("Nexus 5")
                || model.equals("Pixel")
                || model.equals("Pixel 2")) {
            // "Pixel" matches only the bare name. "Pixel 2" is listed here too, while "Pixel 2 XL"
            // was matched earlier with 130f.
            screenPpi = 102.4f;
        } else if (model.equals("Moto G (5)")) {
            // Exact "Moto G (5)". Its "Plus" and "(5S)" variants are in the 114f branch above.
            screenPpi = 110.5f;
        } else if (model.equals("C6902")
                || model.equals("C6903")
                || model.equals("C6906")
                || model.equals("SO-01F")
                || model.equals("SOL23")
                || model.equals("SOL22")
                || model.equals("C6502")
                || model.equals("C6503")
                || model.equals("C6506")
                || model.equals("SOL25")
                || model.equals("C6916")
                || model.equals("C6943")
                || model.equals("D6563")
                || model.equals("SO-04H")
                || model.equals("E5603")
                || model.equals("E5643")
                || model.equals("C6602")
                || model.equals("C6603")
                || model.equals("SO-02E")
                || model.equals("C6606")) {
            // C69xx, C65xx, C66xx and related codes at 102.9f.
            screenPpi = 102.9f;
        } else if (model.equals("Archos 50 Diamond")
                || model.equals("MI 3")
                || model.equals("MI 3W")
                || model.equals("MI 4W")
                || model.equals("Mi 4i")) {
            // "MI 3", "MI 3W", "MI 4W" and "Mi 4i" differ in case. Each is matched as written.
            screenPpi = 110.5f;
        } else if (model.equals("SM-A500S")
                || model.equals("SM-A500L")
                || model.equals("SM-A500F")
                || model.equals("SM-A500FU")
                || model.equals("SM-A500G")
                || model.equals("SM-A500H")
                || model.equals("SM-A500M")
                || model.equals("SM-A500W")
                || model.equals("SM-A500Y")
                || model.equals("SM-A5000")) {
            // The SM-A500 names at 110.1f. Three later branches assign 110.1f independently.
            screenPpi = 110.1f;
        } else if (model.equals("SM-E500F")
                || model.equals("SM-E500H")
                || model.equals("SM-E500M")
                || model.equals("SAMSUNG-SM-J320A")
                || model.equals("SM-J210F")
                || model.equals("SM-J3119S")
                || model.equals("SM-J3110")
                || model.equals("SM-J320F")
                || model.equals("SM-J320FN")
                || model.equals("SM-J320G")
                || model.equals("SM-J320H")
                || model.equals("SM-J320M")
                || model.equals("SM-J320P")
                || model.equals("SM-J320V")
                || model.equals("SM-J320W8")
                || model.equals("SAMSUNG-SM-J327A")
                || model.equals("SM-J327P")
                || model.equals("SM-J327T")
                || model.equals("SM-J327T1")
                || model.equals("SM-J327V")
                || model.equals("SM-J327VPP")
                || model.equals("SM-J327W")
                || model.equals("SAMSUNG-SM-J321AZ")
                || model.equals("SM-G390F")
                || model.equals("SM-S320VL")
                || model.equals("SM-S337TL")
                || model.equals("SM-S367VL")
                || model.equals("SM-J330N")
                || model.equals("SM-J330G")
                || model.equals("SM-J330F")
                || model.equals("SM-J330FN")
                || model.equals("SM-J337T")
                || model.equals("SM-J337U")
                || model.equals("SM-S327VL")) {
            // The SM-E500 and SM-J3xx names and related carrier forms at 110.7f. "SM-J327VPP" and
            // "SM-J327V" are separate keys.
            screenPpi = 110.7f;
        } else if (model.equals("SM-J500N0")
                || model.equals("SM-J500F")
                || model.equals("SM-J500FN")
                || model.equals("SM-J500G")
                || model.equals("SM-J500H")
                || model.equals("SM-J500M")
                || model.equals("SM-J5008")
                || model.equals("SM-E5000")
                || model.equals("SM-G550FY")
                || model.equals("SM-G550T1")
                || model.equals("SM-G550T2")
                || model.equals("SM-G5510")
                || model.equals("SM-G5528")
                || model.equals("SM-G5520")
                || model.equals("SM-G570F")
                || model.equals("SM-G570M")) {
            // The SM-J500, SM-G55xx and SM-G570 names at 110.1f, the same number as the SM-A500
            // group above.
            screenPpi = 110.1f;
        } else if (model.equals("LG-K200")
                || model.equals("LGK200F")
                || model.equals("LG-K350")
                || model.equals("LG-F740L")
                || model.equals("LG-K500")
                || model.equals("LG-K373")
                || model.equals("LGUS215")
                || model.equals("LG-SP200")
                || model.equals("LG-M200")
                || model.equals("LG-M210")
                || model.equals("LGMS210")
                || model.equals("LM-X210(G)")
                || model.equals("LM-X210APM")
                || model.equals("LM-X220PM")) {
            // "LG-K200" and "LGK200F" differ in the hyphen and are both listed. Names with
            // brackets, like "LM-X210(G)", match only literally.
            screenPpi = 102.6f;
        } else if (model.equals("XT1063")
                || model.equals("XT1064")
                || model.equals("XT1068")
                || model.equals("XT1069")
                || model.equals("XT1072")
                || model.equals("XT1078")
                || model.equals("XT1079")
                || model.equals("MotoG3")
                || model.equals("MotoG3-TE")
                || model.equals("Moto G Play")
                || model.equals("XT1700")
                || model.equals("XT1706")
                || model.equals("Moto E (4)")) {
            // Several XT10xx codes plus "MotoG3" and "MotoG3-TE" written without spaces, at
            // 103.2f.
            screenPpi = 103.2f;
        } else if (model.equals("ALE-L21")
                || model.equals("ALE-L23")
                || model.equals("PadFone Infinity")
                || model.equals("ASUS PadFone X")
                || model.equals("305SH")
                || model.equals("306SH")
                || model.equals("SH-04G")
                || model.equals("F-01H")
                || model.equals("F-03H")
                || model.equals("F-04K")
                || model.equals("F-05J")
                || model.equals("XT1080")
                || model.equals("Aquaris U Plus")
                || model.equals("N9515")
                || model.equals("Lenovo P780")
                || model.equals("Lenovo P780_ROW")) {
            // Mixed names at 103.1f, including both "Lenovo P780" and "Lenovo P780_ROW". The
            // longer one is not covered by the shorter.
            screenPpi = 103.1f;
        } else if (model.equals("SM-S920L")
                || model.equals("SM-G530BT")
                || model.equals("SM-G530F")
                || model.equals("SM-G530W")
                || model.equals("SAMSUNG-SM-G530A")
                || model.equals("SAMSUNG-SM-G530AZ")
                || model.equals("SM-G530FZ")
                || model.equals("SM-G530H")
                || model.equals("SM-G530M")
                || model.equals("SM-G530MU")
                || model.equals("SM-G530R4")
                || model.equals("SM-G530R7")
                || model.equals("SM-G530T")
                || model.equals("SM-G530T1")
                || model.equals("SM-G530Y")
                || model.equals("SM-G5306W")
                || model.equals("SM-G5308W")
                || model.equals("SM-G531BT")
                || model.equals("SM-G531F")
                || model.equals("SM-G531H")
                || model.equals("SM-G531M")
                || model.equals("SM-J250F")
                || model.equals("SM-J250G")
                || model.equals("SM-J260F")
                || model.equals("SM-J260G")
                || model.equals("SM-J260A")
                || model.equals("SM-J260M")
                || model.equals("SM-J260MU")
                || model.equals("SM-J260T1")
                || model.equals("SM-G532F")
                || model.equals("SM-G532G")
                || model.equals("SM-G532M")
                || model.equals("SM-G532MT")) {
            // The SM-G530, SM-G531, SM-G532 and SM-J250/J260 names at 110.1f, the third branch
            // with this value.
            screenPpi = 110.1f;
        } else if (model.equals("SM-A260F")
                || model.equals("SM-A260G")) {
            // The SM-A260 names at 103.1f. This repeats the value of the branch two above but sits
            // in its own test.
            screenPpi = 103.1f;
        } else if (model.equals("C6740")) {
            // A single code at 110.1f, the fourth separate branch with this number.
            screenPpi = 110.1f;
        } else if (model.equals("SHV-E270S")
                || model.equals("SHV-E270K")
                || model.equals("SHV-E270L")
                || model.equals("SHV-E275S")
                || model.equals("SHV-E275K")
                || model.equals("GT-I9080L")
                || model.equals("GT-I9082")
                || model.equals("GT-I9082L")
                || model.equals("GT-I9082i")
                || model.equals("GT-I9118")
                || model.equals("GT-I9060")
                || model.equals("GT-I9060C")
                || model.equals("GT-I9060I")
                || model.equals("GT-I9060L")
                || model.equals("GT-I9060M")
                || model.equals("GT-I9063T")
                || model.equals("SCH-I879")) {
            // The SHV-E270/E275 names and GT-I90xx names at 109.4f. "GT-I9082i" ends in a
            // lowercase i, which must match exactly.
            screenPpi = 109.4f;
        } else if (model.equals("LG-D331")
                || model.equals("LG-D335")
                || model.equals("LG-D337")
                || model.equals("LG-X165g")
                || model.equals("LG-X170g")
                || model.equals("LGMS330")
                || model.equals("LG-X220")
                || model.equals("LG-K330")
                || model.equals("LG-X230")
                || model.equals("LG-M160")
                || model.equals("LG-M150")
                || model.equals("LG-M153")
                || model.equals("LGL58VL")
                || model.equals("LG-D380")
                || model.equals("LG-D385")
                || model.equals("LG-D373")
                || model.equals("LG-D370")) {
            // A third branch at 109.2f for LG-D3xx, LG-X, LG-K, LG-M and LGL58VL names.
            screenPpi = 109.2f;
        } else if (model.equals("Nokia_XL")) {
            // Single exact name with an underscore, at 108f.
            screenPpi = 108f;
        } else if (model.equals("LM-K500")) {
            // Single exact name at 102f, a value also used for "XT1254" below.
            screenPpi = 102f;
        } else if (model.equals("SHW-M440S")
                || model.equals("SC-06D")
                || model.equals("GT-I9300")
                || model.equals("GT-I9300T")
                || model.equals("GT-I9300I")
                || model.equals("SCH-I535")
                || model.equals("SAMSUNG-SGH-I747")
                || model.equals("SGH-I747M")
                || model.equals("SGH-T999")
                || model.equals("SGH-T999L")
                || model.equals("SGH-T999N")
                || model.equals("SGH-T999V")
                || model.equals("SPH-L710")
                || model.equals("SPH-L710T")
                || model.equals("SCH-R530")
                || model.equals("SCH-R530C")
                || model.equals("SCH-R530M")
                || model.equals("SCH-R530U")
                || model.equals("SCH-R530X")
                || model.equals("SCH-S968C")
                || model.equals("SCH-L710")
                || model.equals("SC-03E")
                || model.equals("GT-I9301I")
                || model.equals("GT-I9301Q")) {
            // The GT-I9300 and SGH-/SCH-/SPH- names at 106.2f. "GT-I9300", "GT-I9300T" and
            // "GT-I9300I" are each listed, since no entry covers another.
            screenPpi = 106.2f;
        } else if (model.equals("SH-02H")
                || model.equals("SHV33")
                || model.equals("SHV38")) {
            // Three SH and SHV codes at 96f. The same value is used in the E2003 group below.
            screenPpi = 96f;
        } else if (model.equals("SM-G850S")
                || model.equals("SM-G850K")
                || model.equals("SM-G850F")
                || model.equals("SM-G850FQ")
                || model.equals("SM-G850M")
                || model.equals("SM-G850W")
                || model.equals("SM-G850Y")
                || model.equals("SAMSUNG-SM-G850A")
                || model.equals("SM-A310N0")
                || model.equals("SM-A310F")
                || model.equals("SM-A320FL")
                || model.equals("SM-A320F")
                || model.equals("SM-A320Y")
                || model.equals("SC-04J")) {
            // The SM-G850 names with SM-A310 and SM-A320 names and SC-04J at 105f.
            screenPpi = 105f;
        } else if (model.equals("SM-J200F")
                || model.equals("LG-P760")
                || model.equals("LG-P765")
                || model.equals("LG-P768")
                || model.equals("LG-P778")
                || model.equals("LG-D700")
                || model.equals("LG-D405")
                || model.equals("LG-D410")
                || model.equals("LG-D415")
                || model.equals("LGLS740")
                || model.equals("VS876")
                || model.equals("LG-D610AR")
                || model.equals("LG-D618")
                || model.equals("LG-D620")
                || model.equals("LG-D625")) {
            // "SM-J200F" lands here at 101.8f, not in the 125.8f SM-J200 branch above, because its
            // exact string appears only here. It shares this branch with many LG names.
            screenPpi = 101.8f;
        } else if (model.equals("E2003")
                || model.equals("E2006")
                || model.equals("HTC Desire 526GPLUS dual sim")
                || model.equals("HTC Desire 510")
                || model.equals("0PCV1")) {
            // Names with spaces such as "HTC Desire 526GPLUS dual sim" and "HTC Desire 510", at
            // 96f.
            screenPpi = 96f;
        } else if (model.equals("SHV-E120S")
                || model.equals("SHV-E120K")
                || model.equals("SHV-E120L")
                || model.equals("SGH-I757M")
                || model.equals("ISW11SC")
                || model.equals("SHV-E220S")
                || model.equals("GT-I9260")
                || model.equals("GT-i9268")) {
            // "GT-i9268" is spelled with a lowercase i, so a report of "GT-I9268" would not match
            // it.
            screenPpi = 103f;
        } else if (model.equals("Galaxy Nexus")) {
            // Exact "Galaxy Nexus", a two-word name matched in full.
            screenPpi = 96.5f;
        } else if (model.equals("SHV-E500S")
                || model.equals("GT-I8550E")
                || model.equals("GT-I8550L")
                || model.equals("SCH-I869")
                || model.equals("GT-I8552")
                || model.equals("GT-I8552B")
                || model.equals("GT-I8558")
                || model.equals("SHW-M570S")
                || model.equals("GT-I8580")) {
            // The GT-I855x names, SHV-E500S, SHW-M570S and GT-I8580 at 101.4f.
            screenPpi = 101.4f;
        } else if (model.equals("XT1254")) {
            // Single exact name at 102f, repeating the LM-K500 branch's value.
            screenPpi = 102f;
        } else if (model.equals("D5803")
                || model.equals("D5833")
                || model.equals("SO-02G")
                || model.equals("E5803")
                || model.equals("E5823")
                || model.equals("SO-02H")
                || model.equals("SO-02J")
                || model.equals("SO-02K")) {
            // The last listed branch, and the lowest value in the table (94.6). Every model that
            // reaches the final else has matched none of the tests above.
            screenPpi = 94.6f;
        } else {
            // Unlisted names land here. -1 is the sentinel that isLargeDisplay checks with
            // screenPpi <= 0, so any value added to the table must stay positive or that model
            // would be treated as unknown.
            screenPpi = -1f;
        }
    }

    /**
     * Returns the constructor's result unchanged: a positive table value, or -1 for an unlisted
     * model. Callers using it as a density should check for a non-positive result first, since -1
     * marks a missing entry, not a reading.
     */
    public final float getScreenPpi() {
        return screenPpi;
    }

    /**
     * Checks in a fixed order: the model-name prefix test, then the null context, then the table
     * value against 150, and only then, for unlisted models, the configuration's extra-large size
     * flag. This order makes the prefix test work without a context and lets a listed model's
     * value override the layout flag. Example: unlisted name with a context on an extra-large
     * layout gives -1, not above 150, then -1 <= 0 with the flag set, so true.
     */
    public final boolean isLargeDisplay() {
        // The prefix tests also cover names absent from the table, so any SM-T, SM-P, SM-X or
        // SAMSUNG-SM-T name returns false here without a table change. "ASUS_P00I" and "Nexus 9"
        // are not in the table and would hold -1; this test stops them before the layout-flag
        // check.
        if (model.startsWith("SM-T")
                || model.startsWith("SAMSUNG-SM-T")
                || model.startsWith("SM-P")
                || model.startsWith("SM-X")
                || model.equals("ASUS_P00I")
                || model.equals("Nexus 9")) {
            // Known tablet model prefixes and names
            return false;
        }

        // If we don't have context, we'll be conservative
        if (context == null) {
            // A null context returns false even for a model whose table value is above 150, such
            // as "Nexus 10". Without a context, this method can never return true.
            return false;
        }

        // Values above this threshold count as a large display
        if (screenPpi > 150) {
            // Only three listed names reach this line with a value above 150: "F-04H" (226),
            // "Nexus 10" (216.8) and "LM-T600" (217.5). Every other table entry above 150 starts
            // with one of the prefixes filtered out earlier.
            return true;
        }

        // Unknown models fall back to the extra-large screen layout flag
        boolean largeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        // screenPpi <= 0 holds only for the -1 default, so the layout flag matters only for
        // unlisted models. A listed model at or below 150 gets false even on an extra-large
        // layout. The mask keeps just the size bits of screenLayout before the comparison, and the
        // configuration is read on every call, so the answer follows the current configuration
        // rather than the one at construction.
        return screenPpi <= 0 && largeScreen;
    }
}
