#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the AARs that Maven resolved, puts their
# classes on the class path (target/classes, or target/test-classes for test-only AARs), links the
# app's resources with the AARs' through Debian's aapt (R classes with final ids, and the resource
# apk that Robolectric reads), and compiles the R classes once per resource change.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes

tr ':' '\n' < $T/aars-main.txt | grep . > $T/aars-main.lst || true
tr ':' '\n' < $T/aars-test.txt | grep . > $T/aars-test.lst || true

# One AAR: unpack it once, then rewrite the resources that aapt v1 with the API-29 framework rejects.
unpack() {
    local aar=$1 dir=$2
    [ -f "$dir/.done" ] && return 0
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
        find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
        local macros=$dir/macros.tsv
        : > "$macros"
        find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0777 -ne \
            'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' >> "$macros"
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0777 -i -pe '
            BEGIN { local $/ = "\n"; open(M, "<", "'"$macros"'"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
            s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
            s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
            s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
            s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g;
            s/<attr name="android:lStar"/<attr name="android_lStar"/g;
            s/\s+android:lStar="[^"]*"//g;
            s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item format="fraction" type="dimen" name="$1">$2<\/item>/g;
        '
        find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -i -pe 's/"\@id\//"\@+id\//g'
    fi
    touch "$dir/.done"
}

# A jar's classes into a class directory (unzip exits 11 when the jar has no META-INF to leave out).
unjar() {
    unzip -q -o "$1" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
}

res_args=() pkgs=() stamp_in=""
while read -r aar; do
    name=$(basename "$aar" .aar); dir=$T/aar/$name
    unpack "$aar" "$dir"
    if [ ! -f "$dir/.classes" ]; then
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$j" ]; then unjar "$j" $T/classes; fi
        done
        touch "$dir/.classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && pkgs+=("$pkg")
    stamp_in+="$aar"$'\n'
done < $T/aars-main.lst

# AARs that only the tests need (androidx.test:monitor for Robolectric): classes only.
grep -vxF -f $T/aars-main.lst $T/aars-test.lst | while read -r aar; do
    name=$(basename "$aar" .aar); dir=$T/aar/$name
    unpack "$aar" "$dir"
    if [ -f "$dir/classes.jar" ]; then unjar "$dir/classes.jar" $T/test-classes; fi
done

# The local attribute that stands for android:lStar in the libraries' styleables.
mkdir -p $T/extra-res/values
echo '<resources><attr name="android_lStar" format="float"/></resources>' > $T/extra-res/values/attrs.xml

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
inputs=(src/main/res src/main/AndroidManifest.xml)
[ -d src/main/assets ] && inputs+=(src/main/assets)
stamp=$( (echo "$stamp_in"; find "${inputs[@]}" -type f -printf '%p %T@ %s\n' | sort) | md5sum | cut -d' ' -f1)
if [ -f $T/res.stamp ] && [ "$(cat $T/res.stamp)" = "$stamp" ] && [ -f $T/resources.ap_ ]; then
    exit 0
fi

rm -rf $T/generated-r && mkdir -p $T/generated-r
extra=$(IFS=:; echo "${pkgs[*]}:com.bellara.cascade")
aapt package -f -m -M src/main/AndroidManifest.xml -I $FW -S src/main/res -S $T/extra-res \
    "${res_args[@]}" "${assets[@]}" --auto-add-overlay --extra-packages "$extra" \
    -J $T/generated-r -F $T/resources.ap_

# R.java without its comments; the app's classes inline the ids, so they compile again after this.
find $T/generated-r -name R.java -print0 | xargs -0 perl -0777 -i -pe 's{/\*.*?\*/}{}gs; s{^\s*//.*\n}{}gm'
rm -rf $T/classes/com/galritra $T/classes/com/bellara
javac -nowarn -proc:none -encoding UTF-8 -d $T/classes $(find $T/generated-r -name R.java)
echo "$stamp" > $T/res.stamp
