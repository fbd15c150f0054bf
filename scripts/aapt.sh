#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the main or test class path, and runs Debian's aapt once over the app's,
# the stand-ins' and the libraries' resources. It writes R.java for every package and
# target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    echo "aapt or framework-res.apk is missing: apt-get install -y aapt android-framework-res" >&2
    exit 1
fi
unpacked=target/aar/unpacked
rm -rf "$unpacked" target/generated-sources/aapt
mkdir -p "$unpacked" target/classes target/test-classes target/generated-sources/aapt
res_args=(-S src/main/res -S stubs/res)
packages=com.smarteist.autoimageslider
unpack() { # $1: aar, $2: folder its classes go to
    local name dir jar
    name=$(basename "$1" .aar)
    dir=$unpacked/$name
    [ -d "$dir" ] && return 1
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$root/$1")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && jar xf "$root/$jar")
    done
    return 0
}
for aar in target/aar/main/*.aar; do
    unpack "$aar" target/classes
    dir=$unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages=$packages:$pkg
done
for aar in target/aar/test/*.aar; do
    unpack "$aar" target/test-classes || true
done
aapt package -f -m -M src/main/AndroidManifest.xml "${res_args[@]}" --auto-add-overlay \
    --extra-packages "$packages" -I "$framework" \
    -J target/generated-sources/aapt -F target/resources.ap_
