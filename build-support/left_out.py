#!/usr/bin/env python3
"""Finds the build's left-out files again: app/excluded-sources.txt.

usage: python3 build-support/left_out.py [PATH_PREFIX ...]

Takes the entries under each PATH_PREFIX (relative to src/main/java; with none, every entry but
the pieces X.N.kt) back into the build, then compiles the app from clean and leaves out each file
that fails, until what is left compiles. Run it from the project's root after filling a gap.
"""
import re, subprocess, sys

LIST = "app/excluded-sources.txt"
PIECE = re.compile(r"\.\d+\.(kt|java)$")
FAILED = re.compile(r"^(?:\[ERROR\]|e:) \S*build-src/(\S+?\.(?:kt|java))\b", re.M)
HEAD = """# Files of src/main/java that the build leaves out, one path a line (relative to src/main/java).
# Lines starting with # are comments. README.md, "What is left out, and why", gives the reasons.
# build-support/left_out.py finds them again after a gap is filled.
#
# Pieces: second copies of a class X (X.2.kt ... X.16.kt).
"""
REST = "#\n# Files that do not compile yet, or that use one that does not.\n"


def read():
    return {line.strip() for line in open(LIST) if line.strip() and not line.startswith("#")}


def write(entries):
    pieces = sorted(e for e in entries if PIECE.search(e))
    rest = sorted(e for e in entries if not PIECE.search(e))
    with open(LIST, "w") as f:
        f.write(HEAD + "".join(p + "\n" for p in pieces) + REST + "".join(r + "\n" for r in rest))


def main(prefixes):
    entries = read()
    retried = {e for e in entries if not PIECE.search(e) and (not prefixes or e.startswith(tuple(prefixes)))}
    entries -= retried
    write(entries)
    subprocess.run(["mvn", "-B", "-q", "install", "-DskipTests", "-pl",
                    ".,build-support/kotlin-plugins,build-support/android-libs"], check=True)
    while True:
        run = subprocess.run(["mvn", "-B", "clean", "compile", "-pl", "app"], capture_output=True, text=True)
        failed = set(FAILED.findall(run.stdout)) - entries
        print(f"{len(failed)} files fail", flush=True)
        if run.returncode == 0:
            break
        if not failed:
            sys.exit(run.stdout[-5000:])
        entries |= failed
        write(entries)
    print(f"{len(retried - entries)} of {len(retried)} retried files are in the build")


if __name__ == "__main__":
    main(sys.argv[1:])
