#!/usr/bin/env bash
# Puts the Android libraries (AARs) on the Maven classpath and makes R with Debian's aapt.
# $1 = build directory, $2 = framework-res.apk
set -euo pipefail
out="$1"; framework="$2"
mkdir -p "$out/classes" "$out/aar" "$out/generated-sources/r"
res_args=(); packages=()
for aar in "$out"/aarfiles/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$out/classes"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
manifest=src/main/AndroidManifest.xml
[ -f "$manifest" ] || exit 0
app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$manifest" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
