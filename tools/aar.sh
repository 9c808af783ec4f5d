#!/bin/bash
# Unpacks each AAR of libs/ (target/aars): its classes (and bundled jars) go into target/classes, its
# res/ and manifest into target/aar/<name>/, with the three edits that Debian's aapt 1 needs.
set -e
target=$1
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E '/<attr [^>]*name="android:/s#[[:space:]]format="[^"]*"##' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  fi
  touch "$dir/.done"
done
