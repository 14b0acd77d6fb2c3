#!/usr/bin/env bash
# Copies src/main/java, less the files the pom leaves out, to target/included-src, and runs
# Debian's aapt over src/main/res and each library's res: it writes R for the app and for every
# library package with resources (target/generated-sources/r) and the resource apk
# (target/resources.ap_) that Robolectric loads.
set -euo pipefail
main=$1 aars=$2 target=$3 excluded=$4
rm -rf "$target/included-src" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
cp -r "$main/java" "$target/included-src"
for f in $excluded; do rm -f "$target/included-src/$f"; done
res=() pkgs=()
for d in "$aars"/*/; do
  res+=(-S "$d/res")
  pkgs+=("$(cat "$d/package")")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'in.steptest.step' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$main/res" "${res[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
