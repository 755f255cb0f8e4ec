#!/usr/bin/env bash
# Unzips each AAR under target/aars/<name>/, puts its classes (classes.jar and libs/*.jar) into this
# module's jar, and rewrites the two forms of values XML that Debian's aapt (v1) can't read.
set -euo pipefail
target=$1
cd "$target/aars"
mkdir -p "$target/classes"
for aar in *.aar; do
    name=${aar%.aar}
    [ -d "$name" ] && [ "$name" -nt "$aar" ] && continue
    rm -rf "$name"; mkdir "$name"
    unzip -qo "$aar" -d "$name"
    for jar in "$name"/classes.jar "$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF'
    done
    if [ -d "$name/res" ]; then
        find "$name/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
        # aapt1 reads an @id before its @+id in the same layout as missing: declare them all.
        ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$name/res" | sort -u || true)
        if [ -n "$ids" ]; then
            mkdir -p "$name/res/values"
            { echo '<resources>'; sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#' <<< "$ids"
              echo '</resources>'; } > "$name/res/values/layout_ids.xml"
        fi
    fi
done
