#!/bin/bash
# Compiles the app's resources with the AARs' (from libs/) by Debian's aapt: R.java for the app and
# for each library package into target/generated-sources/r, and target/resources.ap_ for Robolectric.
set -e
main=$1; aars=$2; target=$3
args=(-S "$main/res")
pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$main/AndroidManifest.xml" \
  "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" --extra-packages "$extra"
