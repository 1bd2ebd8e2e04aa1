package contracts

interface Pollable<V> : SequenceBase<V>, () -> V
