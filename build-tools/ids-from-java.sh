#!/bin/bash
# Writes ids.xml + public.xml pinning every id of a Java class of fixed view ids (0x7f08xxxx), both the
# fields given on their declaration line and the blank finals its static block assigns, so that aapt gives
# the layouts' @+id/NAME exactly that value.
# usage: ids-from-java.sh <ViewIds.java> <res/values dir>
set -euo pipefail
SRC=$1; OUT=$2; mkdir -p "$OUT"
pairs=$(sed -nE 's/^[^/]*[[:space:]]([A-Za-z_][A-Za-z0-9_]*)[[:space:]]*=[[:space:]]*(213[0-9]{7})[[:space:]]*;.*/\1 \2/p' "$SRC")
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  echo "$pairs" | while read -r n v; do echo "    <item type=\"id\" name=\"$n\"/>"; done; echo '</resources>'; } > "$OUT/ids.xml"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  echo "$pairs" | while read -r n v; do printf '    <public type="id" name="%s" id="0x%08x"/>\n' "$n" "$v"; done; echo '</resources>'; } > "$OUT/public.xml"
echo "$(echo "$pairs" | wc -l) ids pinned"
