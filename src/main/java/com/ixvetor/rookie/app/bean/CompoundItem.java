package com.ixvetor.rookie.app.bean;

/**
 * One choice of a combo group: a dish that can be added to the cart.
 */
public class CompoundItem extends OrderEntity {
}
