#!/bin/sh
# Puts the classes of the AARs that Maven copied on the class path and makes R with aapt.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # aar, classes dir
    d=$T/aar/$(basename "$1" .aar)
    rm -rf "$d"; unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    rm -f "$2"/META-INF/MANIFEST.MF
}
res= pkgs=
for a in $T/aars/*.aar; do
    unpack "$a" $T/classes
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d/res" ] && res="$res -S $d/res"
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
for a in $T/test-aars/*.aar; do
    [ -f "$a" ] && unpack "$a" $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "${pkgs#:}" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=id.kpu.gratias
PROPS
