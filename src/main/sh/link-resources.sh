#!/usr/bin/env bash
# Links the library's resources into target/res.apk, every one with its id from R.java.
# Run by the Maven build from the project's root; $1 is the android-all jar to link against.
set -euo pipefail
r=src/main/java/com/intuit/sdp/R.java
res=target/res
rm -rf "$res" && mkdir -p "$res"
cp -r src/main/res/. "$res"

# One line per constant of R.java: com.intuit.sdp:dimen/_100sdp = 0x7f070000
awk '/static final class/ { type = $5 }
    /static final int/ { print "com.intuit.sdp:" type "/" $5 " = " substr($7, 1, length($7) - 1) }' "$r" > target/stable-ids.txt

# N sdp is N dp below a smallest width of 330dp, and N * W / 300 dp from W = 330dp up to 900dp.
for w in $(seq 300 30 900); do
    dir=$res/values-sw${w}dp
    [ "$w" = 300 ] && dir=$res/values
    mkdir -p "$dir"
    awk -v w="$w" 'BEGIN { print "<resources>" }
        /int _[a-z0-9]+sdp / { n = $5; gsub(/[^0-9]/, "", n)
            printf "    <dimen name=\"%s\">%s%.2fdp</dimen>\n", $5, ($5 ~ /minus/ ? "-" : ""), n * w / 300 }
        END { print "</resources>" }' "$r" > "$dir/dimens.xml"
done

aapt2 compile --dir "$res" -o target/res.zip
aapt2 link -o target/res.apk -I "$1" --manifest src/main/AndroidManifest.xml \
    --stable-ids target/stable-ids.txt target/res.zip
