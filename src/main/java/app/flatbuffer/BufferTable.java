/*
 * Reads one FlatBuffers table: init finds the table's vtable in a ByteBuffer, then getSlot returns
 * a field's offset from it, or 0 when absent.
 */
package app.flatbuffer;

import androidx.compose.ui.platform.k_2;

import java.nio.ByteBuffer;

public class BufferTable {
    public int tableOffset;

    public BufferTable() {
        // Creates the shared k_2 instance on first use.
        if (k_2.h == null) {
            k_2.h = new k_2();
        }
    }

    public ByteBuffer buffer;
    public int vtableOffset;
    public int vtableLength;

    public final void init(int offset, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.tableOffset = offset;
            // The int at the table start is a signed distance back to the vtable; e.g. offset 100
            // holding 12 puts the vtable at 88.
            int vtable = offset - byteBuffer.getInt(offset);
            this.vtableOffset = vtable;
            this.vtableLength = this.buffer.getShort(vtable);
            return;
        }
        this.tableOffset = 0;
        this.vtableOffset = 0;
        this.vtableLength = 0;
    }

    public final int getSlot(int slot) {
        // vtableLength counts bytes, so any slot at or past it yields 0.
        return slot < this.vtableLength ? this.buffer.getShort(this.vtableOffset + slot) : 0;
    }
}
