#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with Debian's aapt: R classes, and the resource package that
# Robolectric reads. Unpacks every AAR and puts its classes on the (test) classpath.
# Usage: aapt-build.sh BASEDIR BUILDDIR JAVA_HOME FRAMEWORK_APK
set -euo pipefail
base=$1; build=$2; java_home=$3; framework=$4
aars=$build/aars; gen=$build/generated-sources/aapt
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$build/classes" "$build/test-classes"
"$java_home/bin/java" "$base/tools/UnpackAars.java" "$aars" "$build/aars.txt" > "$build/main-aars.list"
"$java_home/bin/java" "$base/tools/UnpackAars.java" "$aars" "$build/test-aars.txt" > "$build/test-aars.list"
while read -r dir; do [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$build/classes/"; done < "$build/main-aars.list"
while read -r dir; do [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$build/test-classes/"; done < "$build/test-aars.list"
rm -rf "$build/classes/META-INF" "$build/test-classes/META-INF"
res_args=(-S "$base/src/main/res"); packages=()
while read -r dir; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
    path=${pkg//./\/}
    # R only for packages whose R is used by library bytecode or by the project's sources
    if grep -rlq --include='*.class' "$path/R\\$" "$build/classes" 2>/dev/null || grep -rq "$pkg\\.R\\b" "$base/src" "$base/stubs" 2>/dev/null; then
      packages+=("$pkg")
    fi
  fi
done < "$build/main-aars.list"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" -A "$base/src/main/assets" ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$build/resources.ap_"
