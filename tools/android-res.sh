#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes or target/test-classes) and runs
# Debian's aapt on the app's and the libraries' res/: R for com.qiuwifi and every library
# package, and the resources apk that Robolectric's binary resource mode reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$t/aars" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res_dirs=()
packages=()
unpack() { # list-file, classes-dir
  [ -s "$1" ] || return 0
  { tr ":" "\n" < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d="$t/aars/$(basename "$aar" .aar)"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
      done
      if [ -d "$d/res" ]; then
        # aapt v1 reads neither <id name=""/> in values nor a format on android: attrs in a styleable.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
      fi
      touch "$d/.done"
    fi
    echo "$d"
  done
}
unpack "$t/aar-main.txt" "$t/classes" > "$t/aars/main.list"
unpack "$t/aar-test.txt" "$t/test-classes" > "$t/aars/test.list"
mapfile -t main_aars < "$t/aars/main.list"

for d in "${main_aars[@]}"; do
  [ -d "$d/res" ] && res_dirs+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# Forward @id references in library layouts: declare every @+id up front.
ids="$t/ids-res/values"; mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "${main_aars[@]/%//res}" 2>/dev/null || true; } \
    | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_dirs[@]}" -S "$t/ids-res" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/app-res.apk"

echo "android_resource_apk=$t/app-res.apk" > "$t/test-classes/com/android/tools/test_config.properties"
echo "android_custom_package=com.qiuwifi" >> "$t/test-classes/com/android/tools/test_config.properties"
