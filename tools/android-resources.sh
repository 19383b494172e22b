#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes on the class path (target/classes), links all resources with aapt into
# target/resources.ap_ and writes the R classes: the app's (and vn.com.cyretro.misapoint's) from aapt,
# and one per library package holding just that library's symbols with the linked ids.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
res_dirs=()
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
        touch "$d/.done"
    fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_dirs+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res_dirs[@]}" -I $FRAMEWORK \
    --extra-packages vn.com.cyretro.misapoint \
    -J $T/generated-sources/r --output-text-symbols $T -F $T/resources.ap_
for d in $T/aar-x/*/; do
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    out=$T/generated-sources/r/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" '
        FNR == NR { k = $2 " " $3; line[k] = $0; next }
        { k = $2 " " $3; if (k in line && !(k in seen)) { seen[k] = 1; t = $2; if (!(t in n)) { order[++types] = t }
            v = line[k]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); decl = ($1 == "int[]") ? "int[]" : "int"
            body[t] = body[t] "        public static " decl " " $3 " = " v ";\n"; n[t]++ } }
        END { print "package " pkg ";\n\npublic final class R {"
              for (i = 1; i <= types; i++) { t = order[i]; print "    public static final class " t " {"; printf "%s", body[t]; print "    }" }
              print "}" }' $T/R.txt "$d/R.txt" > "$out"
done
