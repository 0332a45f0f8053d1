#!/usr/bin/env bash
# Puts the classes of an app module's AARs on Maven's class paths and runs aapt for R and the resource APK.
# Called by the build (parent pom, profile android-app) with the module's folder.
set -euo pipefail
cd "$1"
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r src/main/assets
res=()
pkgs=()
unpack() { # aar, folder its classes go to
    local d=$T/aar/$(basename "$1" .aar)
    if [ ! -d "$d" ]; then
        unzip -qo "$1" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qo "$j" -d "$2" -x 'META-INF/*' > /dev/null || [ $? -eq 11 ]; }
        done
        # aapt1 does not take <id name=".."/> in values files
        [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    fi
    return 0
}
for a in $T/aars/*.aar; do
    [ -f "$a" ] || continue
    unpack "$a" $T/classes
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for a in $T/test-aars/*.aar; do
    [ -f "$a" ] && [ ! -f "$T/aars/$(basename "$a")" ] && unpack "$a" $T/test-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $T/generated-sources/r ${extra:+--extra-packages $extra} -F $T/resources.ap_
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$package
PROPS
