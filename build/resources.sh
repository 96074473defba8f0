#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, then links the app's resources with the
# AARs' resources through Debian's aapt: R.java for the app and each library package, and the
# resource package target/app.ap_ that Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
for a in $t/aar/*.aar; do
    n=$(basename "$a" .aar)
    d=$t/aar/$n
    if [ ! -d "$d" ]; then
        unzip -qo "$a" -d "$d.tmp"
        if [ -f "$d.tmp/classes.jar" ]; then unzip -qo "$d.tmp/classes.jar" -d $t/classes; fi
        for j in "$d.tmp"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d $t/classes; fi
        done
        if [ -d "$d.tmp/res" ]; then
            # Three rewrites that Debian's aapt needs in the AARs' own resource files.
            find "$d.tmp/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
            find "$d.tmp/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
        mv "$d.tmp" "$d"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${pkgs[*]}")
gen=$(mktemp -d $t/r.XXXX)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$gen/app.ap_"
mv -f "$gen/app.ap_" $t/app.ap_
rm -rf $t/generated-sources/r
mkdir -p $t/generated-sources
mv "$gen" $t/generated-sources/r
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=com.dalveno.seliconPlus.bizPharma
PROPS
