#!/usr/bin/env bash
# Build step for the Android parts Maven cannot do: puts every unpacked AAR's classes on the class
# path, links all resources (the AARs' res/ and src/main/res) with aapt2 into R.java for the app and
# every library package, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$target/aars"
flat="$target/aapt2"
classes="$target/classes"
mkdir -p "$flat" "$classes" "$target/generated-sources/r" "$target/assets" "$target/test-classes/com/android/tools"

overlays=()
packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    lib="$aars/$name"
    [ -f "$lib/AndroidManifest.xml" ] || unzip -qo "$aar" -d "$lib"
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
        # Exit code 1 is only a warning (an empty jar).
        [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" || [ $? -le 1 ]; }
    done
    if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
        [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$lib/res" -o "$flat/$name.zip"
        overlays+=(-R "$flat/$name.zip")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done

rm -f "$flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.elvador.appinventer$' | paste -sd: -)
# The app's own res/ is the last overlay, so its resources win over the libraries' of the same name.
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${overlays[@]}" -R "$flat/app.zip" --java "$target/generated-sources/r" \
    --extra-packages "$extra" -o "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.elvador.appinventer
PROPS
