package com.ellano.bototv;

import com.getcapacitor.BridgeActivity;

/**
 * Esse código é a definição de uma classe Java chamada `MainActivity`, que estende a classe `BridgeActivity`. Esse tipo de classe é usado para programar a atividade principal de um aplicativo Android.
*/
public class MainActivity extends BridgeActivity {}
