#!/usr/bin/env bash
# Build step run by maven-antrun (generate-sources): unpacks the support AARs and the ViewPagerIndicator apklib,
# builds the native stand-in library and makes R and the resource package with Debian's aapt.
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/aar-test-classes" "$t/generated-sources/r" "$t/native"

unpack_aar() { # aar, folder for its classes
  local aar=$1 name dir
  name=$(basename "$aar" .aar); dir="$(dirname "$aar")/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "../$name.aar" classes.jar res 2>/dev/null || true)
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && jar xf "../../$dir/classes.jar"); fi
}
for aar in "$t"/aar/*.aar; do unpack_aar "$aar" "$t/classes"; done
for aar in "$t"/aar-test/*.aar; do
  [ -f "$t/aar/$(basename "$aar")" ] || unpack_aar "$aar" "$t/aar-test-classes"
done
rm -rf "$t/classes/META-INF" "$t/aar-test-classes/META-INF"

vpi="$t/apklib/viewpagerindicator"
rm -rf "$vpi"; mkdir -p "$vpi"
(cd "$vpi" && jar xf ../../aar/com.viewpagerindicator.library.apklib src res)
# The apklib's own R is made below by aapt with the app's, through --extra-packages.
rm -f "$vpi"/src/com/viewpagerindicator/R.java
# android-all carries LinearLayout's hidden protected hasDividerBeforeChildAt: a private one may not override it.
sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
  "$vpi"/src/com/viewpagerindicator/IcsLinearLayout.java

if ls stubs/native/*.c >/dev/null 2>&1; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  for c in stubs/native/*.c; do
    gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$t/native/lib$(basename "$c" .c).so" "$c"
  done
fi

res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
res+=(-S "$t/aar/com.android.support.recyclerview-v7/res" -S "$vpi/res")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages android.support.v7.recyclerview:com.viewpagerindicator \
  -I /usr/share/android-framework-res/framework-res.apk $([ -d src/main/assets ] && echo -A src/main/assets) \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
