#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml); no Android SDK, no Gradle.
#  1. explode the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#  2. class path: classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test AARs -> target/test-classes
#  3. aapt (Debian, API-29 framework-res.apk): app res + every main AAR's res in ONE run ->
#     R.java for the app and for each library package (--extra-packages), and target/android/resources.ap_
#     (the "resource apk" Robolectric loads; see src/test/android-config/.../test_config.properties)
set -euo pipefail
BASEDIR=${1:?basedir}
BUILD=${2:?build dir}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prebuild: need aapt + $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

unzip_to() { # zip dest -- unzip if present (Debian images may lack it), else the JDK's jar
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

# aapt1 is stricter than aapt2 about two things newer AARs do (no-ops for the pinned versions):
sanitize_res() { # res-dir
  # a) framework attrs re-declared WITH a format inside <declare-styleable> (constraintlayout 2.x:
  #    <attr format="float" name="android:alpha"/>) -> 'Attribute "android:alpha" has already been defined'
  # b) aapt2-only shorthand <id name="x"/> (lifecycle >= 2.3, savedstate >= 1.1) -> 'Found tag id where item is expected'
  find "$1" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<attr(\s+)format="[^"]*"(\s+)name="(android:[^"]+)"/<attr$1name="$3"/g;
     s/<attr(\s+)name="(android:[^"]+)"(\s+)format="[^"]*"/<attr$1name="$2"/g;
     s/<id(\s+)name=/<item type="id"$1name=/g' {} +
  # c) "@id/x" used before/without any "@+id/x" (material >= 1.3 layouts) -> 'No resource found'
  local ids
  ids=$(grep -rhoE '"@id/[A-Za-z0-9_.]+"' "$1" --include='*.xml' | sed 's/"@id\/\(.*\)"/\1/' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$1/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$1/values/zz_aapt1_ids.xml"
  fi
}

EXPLODED=$BUILD/aar-exploded
for scope in main test; do
  if [ $scope = main ]; then out=$BUILD/classes; else out=$BUILD/test-classes; fi
  mkdir -p "$out"
  for aar in "$BUILD/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$EXPLODED/$scope/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"
      unzip_to "$aar" "$d"
      if [ -d "$d/res" ]; then sanitize_res "$d/res"; fi
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip_to "$jar" "$out"; fi
    done
  done
done

# ---- resources: app res first (highest priority), then every library res as an overlay ----
RES_ARGS=(-S "$BASEDIR/src/main/res")
# the app's own modules share the app's resources: the same ids under their R classes
PKGS=(com.tencent.qcloud.tim.tuikit.live com.daltefen.tczhibo com.daltefen.ryhvideoedit)
for d in "$EXPLODED"/main/*/; do
  if [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an R class for each library package that has symbols (non-empty R.txt), like Gradle does
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
ARGS=()
if [ -d "$BASEDIR/src/main/assets" ]; then ARGS+=(-A "$BASEDIR/src/main/assets"); fi
if [ ${#PKGS[@]} -gt 0 ]; then ARGS+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ARGS[@]}" \
  -J "$GEN" -F "$OUT/resources.ap_"
echo "android-prebuild: $(ls "$BUILD/aar/main" | wc -l) main AARs, R for app + ${#PKGS[@]} library packages -> $OUT/resources.ap_"
