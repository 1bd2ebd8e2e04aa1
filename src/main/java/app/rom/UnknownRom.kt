package app.rom

// Fallback for devices that match no known ROM
class UnknownRom : GenericRom(arrayOf("unknown")[0],arrayOf())
