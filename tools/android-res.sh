#!/usr/bin/env bash
# The Android build steps Maven has no plugin for: unpacks the AARs that Maven copied to
# target/aars, puts their classes into target/classes, links the app's and the libraries'
# resources with Debian's aapt into R classes and the resource APK, and tells Robolectric where
# the manifest and that APK are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
app_package=com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts
mkdir -p "$t"
# One run at a time; nothing to do while the last run's output is newer than all its inputs.
exec 9> "$t/android-res.lock"
flock 9
if [ -f "$t/resources.ap_" ] && [ -z "$(find pom.xml tools src/main/AndroidManifest.xml src/main/res -newer "$t/resources.ap_" | head -1)" ]; then
  exit 0
fi
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
packages=()
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects bare <id name=".."/> and formats on android: attributes inside styleables.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?[[:space:]]*/>#<attr name="\2"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$app_package
PROPS
