#!/usr/bin/env bash
# Run by Maven before compiling: puts each aar's classes on the classpath of its scope, packs the app's
# resources with the aars' into target/drawlite.ap_ with Debian's aapt, and writes the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")/../target"
out=generated-sources/r
rm -rf "$out" aar/*/*/
mkdir -p "$out" classes test-classes

# Unpacks the aar $1 beside it and its classes.jar into the folder $2.
unpack() {
    mkdir -p "${1%.aar}"
    (cd "${1%.aar}" && jar xf "../../../$1")
    if [[ -f ${1%.aar}/classes.jar ]]; then
        (cd "$2" && jar xf "../${1%.aar}/classes.jar")
    fi
}

res=() packages=()
for aar in aar/main/*.aar; do
    unpack "$aar" classes
    dir=${aar%.aar}
    if [[ -d $dir/res ]]; then
        # Debian's aapt reads <id name="x"/> only as <item type="id" name="x"/>.
        sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values/values.xml 2>/dev/null || true
        res+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in aar/test/*.aar; do
    if [[ ! -f aar/main/${aar#aar/test/} ]]; then
        unpack "$aar" test-classes
    fi
done

aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F drawlite.ap_ -J "$out" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's R and androidx.fragment's R are committed under src/main/java.
rm -f "$out/com/pridarel/litedrawing/R.java" "$out/androidx/fragment/R.java"
