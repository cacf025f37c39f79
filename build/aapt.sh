#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes go into target/classes (javac
# cannot read an AAR), its res/ joins the app's in one aapt run that writes every R class and
# target/resources.ap_ for Robolectric. AARs named in classes_only (a newer version than the one
# whose res aapt reads) give only the classes the older one lacks, and those named in newer.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
args=() packages=()
classes_only=" com.google.android.material.material-1.11.0 "
newer="com/google/android/material/canvas/*"
for aar in target/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    [[ "$classes_only" == *" $name "* ]] && continue
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 knows <item type="id" name="x"/> only
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
        args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
for name in $classes_only; do
    unzip -q -o "target/aars/$name.aar" classes.jar -d "$out/$name"
    unzip -qq -n "$out/$name/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true
    unzip -qq -o "$out/$name/classes.jar" "$newer" -d target/classes 2>/dev/null || true
done
extra=$(IFS=:; echo "${packages[*]}")
# The local web page's jquery.js, from the webjars jar Maven copied, as raw/jquery.js
rm -rf target/res-web
mkdir -p target/res-web/raw
unzip -p target/webjars/jquery-*.jar 'META-INF/resources/webjars/jquery/*/jquery.js' > target/res-web/raw/jquery.js
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res-web "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" --extra-packages "$extra" \
    -J target/generated-sources/r -F target/resources.ap_
# src/main/java holds R$id of these packages: their generated R keeps no second id class
for pkg in androidx.fragment androidx.lifecycle.runtime com.alibaba.android.vlayout; do
    r="target/generated-sources/r/${pkg//.//}/R.java"
    [ -f "$r" ] && perl -0pi -e 's/public static final class id \{.*?\n    \}\n//s' "$r"
done
exit 0
