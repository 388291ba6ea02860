#!/usr/bin/env bash
# Unpacks the support-library AARs onto the class path and makes R classes and the resource APK with aapt.
set -euo pipefail
T=${1:-target}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
for aar in $(find -H $T/aars -name '*.aar' | sort); do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  case "$aar" in
    */androidx/test/*) dest=$T/test-classes ;;
    *) dest=$T/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat \
  "${assets[@]}" -J $T/generated-sources/r -F $T/resources.ap_
