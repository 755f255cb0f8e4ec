#!/usr/bin/env bash
# Compiles the app's manifest and res with the libraries' res (Debian's aapt, v1) into the resource
# table Robolectric reads, and writes the R classes of the libraries. The project's own R classes
# are the given R.java files under src/main/java, so aapt's copies of those are left out.
set -euo pipefail
root=$1 target=$2 framework=$3
aars=$root/android-libs/target/aars
out=$target/generated-sources/r
rm -rf "$out"; mkdir -p "$out" "$target/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
packages=()
for dir in $(ls -d "$aars"/*/ | sort); do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages+=("$package")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$out" -F "$target/resources.ap_"
for given in $(cd "$root/src/main/java" && find . -name R.java); do
    rm -f "$out/$given"
done
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
