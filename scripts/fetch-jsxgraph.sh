#!/usr/bin/env bash
# Copies the plotting library JSXGraph (npm package jsxgraph) next to the graph page in the assets;
# the copies are not committed. Called by Maven in generate-sources, before the resources step.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
dest=$base/src/main/assets/graph
version=1.13.3
[ -f "$dest/jsxgraphcore.js" ] && [ -f "$dest/jsxgraph.css" ] && exit 0
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
(cd "$tmp" && npm pack --silent "jsxgraph@$version" > /dev/null)
tar xzf "$tmp/jsxgraph-$version.tgz" -C "$tmp" package/distrib/jsxgraphcore.js package/distrib/jsxgraph.css
cp "$tmp/package/distrib/jsxgraphcore.js" "$tmp/package/distrib/jsxgraph.css" "$dest/"
