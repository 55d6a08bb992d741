#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AARs that the pom copied into
# target/aars (classes onto the class path, res into aapt), make R with Debian's aapt for the app
# package and every library package, and write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/android"

res_args=() packages=()
unpack() { # $1 aar, $2 folder its classes go into
  local name dir
  name=$(basename "$1" .aar); dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    [ -d "$dir/res" ] && python3 build/aapt1_values.py "$dir/res"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in "$T"/aars/main/*.aar; do
  case "$(basename "$aar")" in
    refresh-layout-kernel-*) # Maven Central's build uses the old support library: jetify it first
      out="$T/aars/jetified/$(basename "$aar")"
      [ -f "$out" ] || { mkdir -p "$T/aars/jetified"; java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$out"; }
      aar=$out ;;
  esac
  unpack "$aar" "$T/classes"
done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  --extra-packages "$extra" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$(cd "$T" && pwd)/android/resources.ap_
android_custom_package=jyfxx.sxbh.mksc
PROPS
