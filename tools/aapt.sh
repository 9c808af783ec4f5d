#!/bin/bash
# Compiles the app's resources with the AARs' (from libs/) by Debian's aapt: R.java for the app and
# for each library package into target/generated-sources/r, and target/resources.ap_ and the merged
# target/assets for Robolectric.
set -e
main=$1; aars=$2; target=$3
args=(-S "$main/res")
pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
# the app's assets with the AARs' (Robolectric reads them from target/assets)
rm -rf "$target/assets"; mkdir -p "$target/assets"
for dir in "$aars"/*/assets "$main/assets"; do [ -d "$dir" ] && cp -r "$dir"/. "$target/assets"/; done
args+=(-A "$target/assets")
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$main/AndroidManifest.xml" \
  "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" --extra-packages "$extra"
