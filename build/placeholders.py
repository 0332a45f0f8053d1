#!/usr/bin/env python3
"""Writes plain placeholder art: one solid-coloured PNG per name.

    placeholders.py FOLDER WIDTH HEIGHT RRGGBB NAME...

Kept out of the build; its PNGs are committed where the apps' code looks them up.
"""
import struct
import sys
import zlib


def png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    row = b'\0' + bytes.fromhex(rgb) * width
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * height, 9)) + chunk(b'IEND', b''))


folder, width, height, rgb, *names = sys.argv[1:]
for name in names:
    with open(f'{folder}/{name}.png', 'wb') as f:
        f.write(png(int(width), int(height), rgb))
