#!/usr/bin/env bash
# Android steps that Maven has no plugin for, run in generate-sources (see pom.xml):
#  1. stage src/main/java less the files in left-out.txt, and the stand-ins in stubs/lib, into target/build-src
#     (what kotlinc and javac compile);
#  2. put each AAR's classes on the class path (target/classes) and stage its res/ for aapt;
#  3. link the app's and the AARs' resources with Debian's aapt against framework-res (API 29): R classes for the app
#     and every library package, the resource apk and the manifest that Robolectric reads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.dalvevan.mobile.norririx
LEFT_OUT=$(realpath "${LEFT_OUT:-left-out.txt}")   # another list may be given for a trial build

# 1. sources
rm -rf "$T/build-src"; mkdir -p "$T/build-src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' "$LEFT_OUT" | sed '/^$/d') | tar -cf - -T -) | tar -xf - -C "$T/build-src"
# stand-ins for outside code that cannot be had here (README: Stand-ins)
if [ -d stubs/lib ]; then cp -r stubs/lib/. "$T/build-src/"; fi

# 2. AARs
rm -rf "$T/aar" "$T/res-staged" "$T/classes"; mkdir -p "$T/aar" "$T/res-staged" "$T/classes/META-INF/services"
packages=()
res_args=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    tmp="$dir/unpacked"; rm -rf "$tmp"; mkdir -p "$tmp"; unzip -qo "$jar" -d "$tmp"
    for m in "$tmp"/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "$tmp/META-INF/$name-$(basename "$m")"; done
    if [ -d "$tmp/META-INF/services" ]; then
      for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$T/classes/META-INF/services/$(basename "$s")"; done
      rm -rf "$tmp/META-INF/services"
    fi
    cp -r "$tmp"/. "$T/classes/"; rm -rf "$tmp"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    cp -r "$dir/res" "$T/res-staged/$name"
    res_args+=(-S "$T/res-staged/$name")
  fi
done
# aapt 1 reads neither <id name=".."/> in values nor format= on android: attributes; forward @id references need @+id
find "$T/res-staged" -name '*.xml' -path '*/values*' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find "$T/res-staged" -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

# 3. app resources: navigation graphs go in as xml (aapt 1 has no navigation type)
rm -rf "$T/app-res"; cp -r src/main/res "$T/app-res"
nav_names=()
if [ -d "$T/app-res/navigation" ]; then
  mkdir -p "$T/app-res/xml"
  for f in "$T"/app-res/navigation/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$T/app-res/xml/"; done
  rmdir "$T/app-res/navigation"
fi
find "$T/app-res" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +

R="$T/generated-sources/r"; rm -rf "$R"; mkdir -p "$R"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S "$T/app-res" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$R" --extra-packages "$extra" -F "$T/resources.ap_"

# R.navigation.x = the id of the xml entry x
if [ ${#nav_names[@]} -gt 0 ]; then
  app_r="$R/${APP_PACKAGE//.//}/R.java"
  nav="    public static final class navigation {"
  for n in "${nav_names[@]}"; do
    id=$(sed -n "s/.*public static final int $n=\(0x[0-9a-f]*\);.*/\1/p" "$app_r" | head -1)
    nav+=$'\n'"        public static final int $n=$id;"
  done
  nav+=$'\n    }'
  for r in $(find "$R" -name R.java); do
    printf '%s\n' "$nav" > "$T/nav.txt"
    sed -i '$d' "$r"; cat "$T/nav.txt" >> "$r"; echo '}' >> "$r"
  done
fi

# Robolectric reads the linked resources and the manifest from here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
