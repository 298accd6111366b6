#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): Maven puts no AAR on a class path and has no
# Android resource step, so this unpacks the AARs that dependency:copy-dependencies left in
# target/aars, puts their classes in target/classes, compiles their resources and the app's with
# Debian's aapt2, links them into target/resources.ap_ and writes R.java for the app and for each
# library package into target/generated-sources/r. Robolectric finds the linked resources through
# com/android/tools/test_config.properties on the test class path.
# Usage: android-res.sh <project dir> <framework-res.apk>
set -euo pipefail
base=$1
framework=$2
t=$base/target
rm -rf "$t/aar-x" "$t/res-flat"
mkdir -p "$t/aar-x" "$t/res-flat" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
overlays=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$t/classes" -x 'META-INF/*' > /dev/null
  [ -d "$dir/res" ] || continue
  [ -n "$(ls -A "$dir/res")" ] || continue
  # The framework here is API 29: resources qualified for a newer API can't be linked against it.
  for qualified in "$dir"/res/*-v[0-9]*; do
    [[ $qualified =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ] && rm -rf "$qualified"
  done
  aapt2 compile --dir "$dir/res" -o "$t/res-flat/$name.zip"
  overlays+=(-R "$t/res-flat/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir "$base/src/main/res" -o "$t/res-flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
# The app's resources go last, so they win over the libraries'.
aapt2 link --auto-add-overlay --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${overlays[@]}" -R "$t/res-flat/app.zip" --java "$t/generated-sources/r" --extra-packages "$extra" \
  -o "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=kr.teltevex.gps
PROPS
