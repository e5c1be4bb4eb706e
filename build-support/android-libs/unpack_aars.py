#!/usr/bin/env python3
"""Unpacks the classes of every AAR in a folder into one class folder.

usage: unpack_aars.py AAR_DIR OUT_DIR [RES_DIR]

An AAR is a zip whose classes.jar (and libs/*.jar) hold its classes. Kotlin's
META-INF/*.kotlin_module files are renamed after their AAR, since two libraries
may ship one of the same name and the compiler needs both. With RES_DIR, each
AAR's res/, R.txt and manifest package go to RES_DIR/<aar>/ (res/, R.txt, package)
for the app's resource step (build-support/android_res.py).
"""
import io, os, re, shutil, sys, zipfile


def unpack_jar(data, out_dir, prefix):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.upper().startswith("META-INF/MANIFEST"):
                continue
            if name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                name = "META-INF/" + prefix + "_" + os.path.basename(name)
            target = os.path.join(out_dir, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(jar.read(entry))


def extract_res(aar, res_dir):
    shutil.rmtree(res_dir, ignore_errors=True)
    os.makedirs(res_dir)
    for name in aar.namelist():
        if name.startswith("res/") and not name.endswith("/") or name == "R.txt":
            aar.extract(name, res_dir)
    manifest = aar.read("AndroidManifest.xml").decode("utf-8")
    with open(os.path.join(res_dir, "package"), "w") as f:
        f.write(re.search(r'package="([^"]+)"', manifest).group(1) + "\n")


def main(aar_dir, out_dir, res_dir=None):
    for aar_name in sorted(os.listdir(aar_dir)):
        if not aar_name.endswith(".aar"):
            continue
        prefix = aar_name[:-len(".aar")]
        with zipfile.ZipFile(os.path.join(aar_dir, aar_name)) as aar:
            for name in aar.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unpack_jar(aar.read(name), out_dir, prefix + "_" + os.path.basename(name)[:-4])
            if res_dir:
                extract_res(aar, os.path.join(res_dir, prefix))


if __name__ == "__main__":
    main(*sys.argv[1:4])
