#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes, compiles the app's and the AARs' resources with
# aapt into one resources apk and R classes (same ids for every package), and writes the config
# that Robolectric reads. Usage: android-build.sh <target dir>
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1
jetifier_cp=$(ls "$target"/jetifier/*.jar | tr "\n" ":")
aars=$target/aars
work=$target/aar-unpacked
classes=$target/classes
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
stamp=$target/android-build.stamp

newer=$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$aars" "$0" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ -f "$stamp" ] && [ -z "$newer" ] && [ -d "$gen" ] && [ -f "$target/test-classes/com/android/tools/test_config.properties" ]; then
  echo "android-build: up to date"
  exit 0
fi

rm -rf "$work" "$gen"
mkdir -p "$work" "$classes" "$gen"
packages="cn.dorlatec.uniportal.backlog:cn.dorlatec.uniportal.message:cn.dorlatec.uniportal.mine:cn.com.dorlatec.jzmu.common:cn.com.dorlatec.base"
res_dirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    refresh-*|arouter-api-*)
      java -cp "$jetifier_cp" "$base/scripts/Jetify.java" "$aar" "$work/$name.jetified.aar" >"$work/$name.jetify.log" 2>&1 || { cat "$work/$name.jetify.log"; exit 1; }
      aar=$work/$name.jetified.aar ;;
  esac
  dir=$work/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt (API 29 framework) refuses some newer resource forms; rewrite them.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -E \
      -e 's#"@id/#"@+id/#g' -e 's#\s*android:lStar="[^"]*"##g' {} +
    res_dirs+=(-S "$dir/res")
    packages="$packages:$pkg"
  elif [ -n "$pkg" ]; then
    packages="$packages:$pkg"
  fi
done

# AARs that only the tests use go to the test class path.
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aars/$(basename "$aar")" ] && continue
  dir=$work/test-$(basename "$aar" .aar)
  unzip -q -o "$aar" classes.jar -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done
rm -f "$classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"

javac -nowarn -encoding UTF-8 -d "$classes" $(find "$gen" -name R.java)

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=cn.dorlatec.uniportal
PROPS
touch "$stamp"
