#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (run from pom.xml, in the project root):
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# rewrites their resources for Debian's aapt (v1), runs aapt for the app and the libraries
# (R.java into target/generated-sources/r, the resource package target/resources.ap_), and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # the five rewrites aapt v1 needs
        cp -r "$dir/res" "$dir/res-aapt"
        rm -rf "$dir"/res-aapt/*-v3?
        find "$dir/res-aapt" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name=("[^"]*")\s*/>#<item type="id" name=\1/>#g' \
            -e 's#<dimen name=("[^"]*")>([^<]*%)</dimen>#<item type="dimen" name=\1>\2</item>#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        find "$dir/res-aapt" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
done

RES_ARGS=(); PACKAGES=()
for dir in "$T"/aar/*/; do
    [ -d "$dir/res-aapt" ] || continue
    RES_ARGS+=(-S "$dir/res-aapt")
    PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

# aapt rewrites every R.java: run it only when its inputs changed
stamp=$( (find src/main/res src/main/AndroidManifest.xml "$T/aars" -type f -printf '%P %s %T@\n' | sort) | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/aapt.stamp" 2>/dev/null)" != "$stamp" ] || [ ! -f "$T/resources.ap_" ]; then
    rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
        -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_"
    echo "$stamp" > "$T/aapt.stamp"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tordavio.fantasy
PROPS
