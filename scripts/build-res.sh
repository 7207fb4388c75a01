#!/usr/bin/env bash
# Compiles the app's resources with every AAR's res/ through Debian's aapt, makes R for the app and
# each library package, puts the AARs' classes on the class path, and tells Robolectric where the
# manifest and resources are. Called by Maven in generate-sources with the build directory.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/test-libs"
res_args=() packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  [ -d "$aars/$name" ] || { mkdir -p "$aars/$name" && unzip -qo "$file" -d "$aars/$name"; }
done
for dir in "$aars"/*/; do
  dir=${dir%/}
  if [ -f "$dir/classes.jar" ]; then
    case $(basename "$dir") in
      androidx.test*) cp "$dir/classes.jar" "$target/test-libs/$(basename "$dir").jar" ;;
      *) (cd "$target/classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]) ;;
    esac
  fi
  case $(basename "$dir") in androidx.test*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$extra" -F "$target/res.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/res.apk
android_custom_package=com.soltavik.calc.casio.v2
PROPS
