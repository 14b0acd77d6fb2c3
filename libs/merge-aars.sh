#!/usr/bin/env bash
# Merges the classes of every copied AAR into target/classes and unpacks each AAR's res/ into
# target/aar-res/<name>/res (with its package in target/aar-res/<name>/package) for the app's aapt.
# Debian's aapt is v1: three aapt2 forms in the unpacked resources are rewritten for it.
set -euo pipefail
target=$1
rm -rf "$target/aar-res" "$target/aar-tmp"
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp="$target/aar-tmp/$name"
  mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [[ -f $jar ]] && unzip -qq -o "$jar" -d "$target/classes"
  done
  if [[ -d $tmp/res ]] && [[ -n $(ls -A "$tmp/res") ]]; then
    mkdir -p "$target/aar-res/$name"
    mv "$tmp/res" "$target/aar-res/$name/res"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$target/aar-res/$name/package"
    find "$target/aar-res/$name/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$target/aar-res/$name/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
rm -rf "$target/aar-tmp" "$target/classes/META-INF/MANIFEST.MF"
