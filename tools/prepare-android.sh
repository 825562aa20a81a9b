#!/usr/bin/env bash
# Android preparation for the plain Maven build (no Gradle, no Android SDK):
# unpacks the AARs' classes into target/classes (test AARs into target/test-classes), runs Debian's aapt
# over the app's res/ and every AAR's res/ (R.java, R.txt, the resource APK Robolectric loads) and writes
# one R class per library package from the app's final ids.
# Usage: prepare-android.sh <project dir> <build dir>
set -euo pipefail

BASE="$1"
TARGET="$2"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_PACKAGE="com.amir.tv.apmego"

command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# Skip when nothing that goes in has changed and the outputs exist.
stamp() {
  {
    find "$AAR/main" "$AAR/test" -name '*.aar' -printf '%f %s\n'
    find "$MANIFEST" "$BASE/src/main/res" "$BASE/src/main/assets" "$0" -printf '%p %s %T@\n' 2>/dev/null || true
  } | sort | cksum
}
NEW_STAMP="$(stamp)"
if [ -f "$AAR/inputs.stamp" ] && [ "$(cat "$AAR/inputs.stamp")" = "$NEW_STAMP" ] \
   && [ -f "$AAR/app-resources.ap_" ] && [ -f "$GEN/com/amir/tv/apmego/R.java" ]; then
  echo "prepare-android: inputs unchanged, skipped"
  exit 0
fi

rm -f "$AAR"/lib-*.txt
rm -rf "$AAR/exploded" "$GEN" "$TARGET/classes" "$TARGET/test-classes" "$AAR/R.txt" "$AAR/inputs.stamp"
mkdir -p "$AAR/exploded" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

unpack_classes() { # aar dir, destination
  local dir="$1" dest="$2"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  if [ -d "$dir/libs" ]; then
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  fi
  return 0
}

explode() { # aar, folder, classes destination
  mkdir -p "$2"
  unzip -qo "$1" -d "$2"
  unpack_classes "$2" "$3"
}

RES_ARGS=()
for aar in $(find "$AAR/main" -name '*.aar' | sort); do
  dir="$AAR/exploded/$(basename "$aar" .aar)"
  explode "$aar" "$dir" "$TARGET/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
done
for aar in $(find "$AAR/test" -name '*.aar' | sort); do
  explode "$aar" "$AAR/exploded/test-$(basename "$aar" .aar)" "$TARGET/test-classes"
done

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# The app's res/ comes first: the first match wins, library dirs are overlays.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -J "$GEN" --output-text-symbols "$AAR" -F "$AAR/app-resources.ap_" "${ASSETS[@]}"

# One R class per library package, with the app's final ids.
for dir in $(find "$AAR/exploded" -mindepth 1 -maxdepth 1 -type d ! -name 'test-*' | sort); do
  [ -s "$dir/R.txt" ] || continue
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  cat "$dir/R.txt" >> "$AAR/lib-$pkg.txt"
done
for list in "$AAR"/lib-*.txt; do
  [ -f "$list" ] || continue
  pkg="$(basename "$list" .txt)"; pkg="${pkg#lib-}"
  out="$GEN/$(echo "$pkg" | tr . /)/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); val[key] = line; kind[key] = $1; next }
    { key = $2 " " $3; if (seen[key]++) next
      if (!(key in val)) { missing++; next }
      types[$2] = 1; entries[$2] = entries[$2] "    public static final " kind[key] " " $3 " = " val[key] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" entries[t] "  }"
      print "}"
      if (missing) print "prepare-android: " pkg ": " missing " symbols not in the app R.txt, left out" > "/dev/stderr"
    }' "$AAR/R.txt" "$list" > "$out"
  rm -f "$list"
done

echo "$NEW_STAMP" > "$AAR/inputs.stamp"
echo "prepare-android: done"
