#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks the AARs that Maven copied to target/aars and
# target/test-aars, puts their classes on the class path, and runs Debian's aapt over the app's and
# the AARs' resources to make the R classes and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, classes dir
    local dir="$target/aar/$(basename "$1" .aar)"
    if [[ ! -d $dir ]]; then
        unzip -qo "$1" -d "$dir"
        # aapt v1 rejects the <id name="x"/> shorthand of newer AARs.
        find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; done

res_args=() packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# The code imports its R from com.leanondigital.ibxrunning and one widget from com.appsflyer.
packages+=(com.appsflyer)
extra=$(IFS=:; echo "${packages[*]}")

if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
        -M "$base/src/main/AndroidManifest.xml" \
        -I /usr/share/android-framework-res/framework-res.apk \
        -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
        --custom-package com.leanondigital.ibxrunning --extra-packages "$extra" \
        -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>"$target/aapt.log"; then
    cat "$target/aapt.log" >&2
    exit 1
fi

cat >"$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
EOF
