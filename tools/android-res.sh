#!/usr/bin/env bash
# Android build step for Maven, run in generate-sources after the AARs are copied to target/aars:
# unpacks each AAR, puts the classes of its jars on the class path (target/classes), and has aapt
# build R (for the app and every library package) and the resource table Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
classes=target/classes
gen=target/generated-sources/r
mkdir -p "$classes" "$gen" target/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in "$aars"/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  [ -n "$pkg" ] && packages+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.cy.cyphonecoverapp
PROPS
