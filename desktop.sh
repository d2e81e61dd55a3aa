#!/usr/bin/env bash
# Starts the game in a window under Xvfb, installing Xvfb and Mesa's GL drivers first where they are missing.
set -euo pipefail
cd "$(dirname "$0")"
sudo=""
[ "$(id -u)" -eq 0 ] || sudo="sudo"
if ! command -v xvfb-run >/dev/null || [ ! -d /usr/lib/$(uname -m)-linux-gnu/dri ]; then
    $sudo apt-get update -qq
    DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq xvfb xauth libgl1-mesa-dri libglx-mesa0
fi
exec xvfb-run -a -s "-screen 0 1024x900x24" mvn -B -q compile exec:java -Dexec.mainClass=ludo.desktop.DesktopLauncher
