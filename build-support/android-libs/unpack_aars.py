#!/usr/bin/env python3
"""Unpacks the classes of every AAR in a folder into one class folder.

usage: unpack_aars.py AAR_DIR OUT_DIR

An AAR is a zip whose classes.jar (and libs/*.jar) hold its classes. Kotlin's
META-INF/*.kotlin_module files are renamed after their AAR, since two libraries
may ship one of the same name and the compiler needs both.
"""
import io, os, sys, zipfile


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


def main(aar_dir, out_dir):
    for aar_name in sorted(os.listdir(aar_dir)):
        if not aar_name.endswith(".aar"):
            continue
        prefix = aar_name[:-len(".aar")]
        with zipfile.ZipFile(os.path.join(aar_dir, aar_name)) as aar:
            for name in aar.namelist():
                if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                    unpack_jar(aar.read(name), out_dir, prefix + "_" + os.path.basename(name)[:-4])


if __name__ == "__main__":
    main(*sys.argv[1:3])
