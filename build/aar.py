#!/usr/bin/env python3
"""Build step for the Android libraries that come as AARs, which Maven leaves off the class path.

Unpacks each AAR that the dependency plugin copied (target/aar: run time, target/aar-test: test
only), puts its classes on the class path (target/classes or target/test-classes), then runs
Debian's aapt over the app's resources and the AARs' to make R (for the app's package and each
AAR's own) and the resource package Robolectric reads.
"""
import os, re, subprocess, sys, zipfile

target, basedir, framework_res = sys.argv[1:4]
aar_dir, test_dir = os.path.join(target, 'aar'), os.path.join(target, 'aar-test')
classes, test_classes = os.path.join(target, 'classes'), os.path.join(target, 'test-classes')
r_dir, res_apk = os.path.join(target, 'generated-sources', 'r'), os.path.join(target, 'resources.ap_')


def unpack(aar, out, classes_out):
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + [os.path.join(out, 'libs', j) for j in (os.listdir(os.path.join(out, 'libs')) if os.path.isdir(os.path.join(out, 'libs')) else [])]:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_out, [n for n in z.namelist() if not n.startswith('META-INF/')])


def aars(d):
    return sorted(f for f in os.listdir(d) if f.endswith('.aar')) if os.path.isdir(d) else []


res_dirs, packages = [], []
runtime = aars(aar_dir)
for f in runtime:
    out = os.path.join(aar_dir, f[:-4])
    unpack(os.path.join(aar_dir, f), out, classes)
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        # this aapt rejects <id name=".."/> in values: write it as an item
        for root, _, files in os.walk(res):
            for name in files:
                p = os.path.join(root, name)
                if name.endswith('.xml') and os.path.basename(root).startswith('values'):
                    s = open(p, encoding='utf-8').read()
                    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
                    if t != s:
                        open(p, 'w', encoding='utf-8').write(t)
        res_dirs.append(res)
        packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1))
for f in aars(test_dir):
    if f not in runtime:
        unpack(os.path.join(test_dir, f), os.path.join(test_dir, f[:-4]), test_classes)

os.makedirs(r_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
       '-S', os.path.join(basedir, 'src/main/res')]
for r in res_dirs:
    cmd += ['-S', r]
cmd += ['-A', os.path.join(basedir, 'src/main/assets'), '-I', framework_res, '-J', r_dir, '-F', res_apk,
        '--extra-packages', ':'.join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

config = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as out:
    out.write(f'android_resource_apk={res_apk}\n'
              f'android_merged_manifest={os.path.join(basedir, "src/main/AndroidManifest.xml")}\n'
              f'android_merged_assets={os.path.join(basedir, "src/main/assets")}\n'
              'android_custom_package=com.braterix.gostop_basic\n')
