package app.core;

public final class CallbackStub extends x0.i_2.c_2 {
}
