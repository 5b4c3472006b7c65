#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies onto the class path, makes R with
# Debian's aapt from src/main/res and the AARs' resources, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_dirs=() packages=()
unpack() {  # $1: the AAR, $2: where its classes go
  local out="$T/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$out"
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$2"
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    # Debian's aapt 1 reads neither <id name> nor formats on android: or enum/flag attrs, nor forward @id.
    find "$out/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#[[:space:]]format="(enum|flags)"##g' {} +
    find "$out/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$out/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n1)")
  fi
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/test-aars/*.aar; do unpack "$aar" "$T/test-classes"; done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.lordenix.payments
PROPS
