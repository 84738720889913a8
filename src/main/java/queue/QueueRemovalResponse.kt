package queue

/**
 * Answer to removing a customer from a store queue; the app reads none of its fields.
 */
class QueueRemovalResponse
