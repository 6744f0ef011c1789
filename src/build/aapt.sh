#!/usr/bin/env bash
# Runs in target/: unpacks every AAR that aars.properties lists, puts their classes into classes/,
# runs Debian's aapt over the app's and the AARs' resources into generated-sources/r and app.ap_,
# and tells Robolectric where the manifest and the resource table are.
set -eu
src=$(cd .. && pwd)/src/main
rm -rf aar generated-sources/r && mkdir -p aar generated-sources/r classes test-classes/com/android/tools
res=() packages=()
for file in $(sed -n 's/^[^=]*=//p' aars.properties); do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know <id name=.../>.
        grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$src/AndroidManifest.xml" -S "$src/res" "${res[@]}" -J generated-sources/r -F app.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$src/AndroidManifest.xml" "$PWD/app.ap_" \
    > test-classes/com/android/tools/test_config.properties
