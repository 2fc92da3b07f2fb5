#!/usr/bin/env bash
# Compiles the app's and its AARs' resources with Debian's aapt into target/app.apk, puts the AARs'
# classes and their R classes into target/classes. The committed R.java of the app stays as it is.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar gen && mkdir -p aar gen classes
res=() packages=()
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -f "$dir/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$dir/res/values/values.xml"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J gen \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm gen/aplikasi/omutogel/app/R.java
javac -nowarn -d classes $(find gen -name R.java)
